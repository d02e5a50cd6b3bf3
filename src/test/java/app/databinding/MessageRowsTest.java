/*
 * Drives message rows through a RecyclerView with a DelegatingAdapter, one item at a time. A text
 * row must show its text, copy it on a long press and show a toast, while empty text copies
 * nothing. An uploading-file row must show size, progress and the status icon, and it must follow
 * its shared view model into failed and sending states. Failure codes map to either the
 * transfer-disabled text or the common error text.
 */
package app.databinding;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import adapter.DelegatingAdapter;
import chat.ChatViewModel;
import chat.MessageHolderFactory;
import chat.MessageItem;
import messages.TextMessage;
import messages.UploadingFileData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import ru.nopreset.sauri.R;
import upload.DeliveryStatus;
import upload.ImageMessageContent;
import upload.UploadingFileViewModel;

@RunWith(RobolectricTestRunner.class)
public class MessageRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    private RecyclerView list;
    private DelegatingAdapter adapter;
    private UploadingFileViewModel uploadViewModel;

    @Before
    public void setUp() {
        TestOwner owner = new TestOwner();
        uploadViewModel = new UploadingFileViewModel(null);
        list = new RecyclerView(context, null);
        // View type 0 gives text rows a fresh ChatViewModel backed by a real agent store. View
        // type 1 always returns the single uploadViewModel, which lets update change a row that is
        // already shown.
        adapter = new DelegatingAdapter(Arrays.asList(
                new MessageHolderFactory(owner, () -> new ChatViewModel(new ta.AgentRepository(new com.fensanix.sdk.db.SdkDb(context).agentDao())), 0),
                new MessageHolderFactory(owner, () -> uploadViewModel, 1)));
        list.setAdapter(adapter);
    }

    private View show(MessageItem... items) {
        adapter.setItems(Arrays.asList(items));
        shadowOf(getMainLooper()).idle();
        // Each test shows exactly one item, so the first child is its row. Idling the looper first
        // lets the RecyclerView lay that row out.
        return list.getChildAt(0);
    }

    private static ImageMessageContent file(DeliveryStatus status) {
        // The 2048-byte size is what the size label is expected to render as "2.0 kB".
        return new ImageMessageContent("content://media.test/3", 2048L, status, 1L);
    }

    private MediaMessageBinding upload(DeliveryStatus status) {
        // The row's binding is fetched from the tag that data binding stores under
        // R.id.dataBinding.
        return (MediaMessageBinding) show(new MessageItem(new UploadingFileData(file(status), "photo")))
                .getTag(R.id.dataBinding);
    }

    private void update(DeliveryStatus status) {
        // The item is replaced through the view model and not the adapter, so the assertions check
        // that the existing row refreshes.
        uploadViewModel.setItem(new UploadingFileData(file(status), "photo"));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void clientTextRowShowsTextAndCopiesItOnLongPress() {
        View row = show(new MessageItem(new TextMessage("hello there", 100L)));
        assertEquals("hello there", ((TextView) row.findViewById(R.id.text)).getText().toString());

        row.performLongClick();
        assertEquals("hello there", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A successful copy is confirmed with the clipboard toast.
        assertEquals(context.getString(R.string.toast_copied_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextCopiesNothingAndShowsNoToast() {
        show(new MessageItem(new TextMessage("", 100L))).performLongClick();
        // Empty text makes the copy return false, so no clip is set and no toast is shown.
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void uploadingFileShowsSizeProgressAndSendingIcon() {
        MediaMessageBinding row = upload(new DeliveryStatus.Progress(1024L));
        assertEquals("photo", row.messageText.getText().toString());
        assertEquals("2.0 kB", row.sizeText.getText().toString());
        // The progress label is written as uploaded / total, so 1024 of 2048 bytes reads "1.0 kB /
        // 2.0 kB".
        assertEquals("1.0 kB / 2.0 kB", row.statusText.getText().toString());
        // The preview is hidden while the upload is in progress.
        assertEquals(View.GONE, row.preview.getVisibility());
        assertEquals(View.VISIBLE, row.progress.getVisibility());
        ImageView icon = row.statusIcon;
        assertEquals(R.drawable.jivo_sdk_vic_message_status_sending, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // the same row follows its view model to a failed upload
        update(new DeliveryStatus.Failed("filetransfer_disabled"));
        // The "filetransfer_disabled" code maps to its own dedicated message.
        assertEquals(context.getString(R.string.file_transfer_disabled), row.statusText.getText().toString());
        assertEquals(View.VISIBLE, row.preview.getVisibility());
        // On failure, progress becomes INVISIBLE rather than GONE, and the preview comes back.
        assertEquals(View.INVISIBLE, row.progress.getVisibility());
        assertEquals(R.drawable.jivo_sdk_vic_message_status_error, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void uploadErrorsOtherThanDisabledTransferShowTheCommonErrorAndSendingKeepsLabel() {
        // Any failure code other than "filetransfer_disabled" falls back to the common error text.
        MediaMessageBinding row = upload(new DeliveryStatus.Failed("too_large"));
        assertEquals(context.getString(R.string.media_uploading_common_error), row.statusText.getText().toString());

        update(DeliveryStatus.Sending.INSTANCE);
        // Moving back to Sending does not reset the status label, so the earlier error text
        // remains.
        assertEquals(context.getString(R.string.media_uploading_common_error), row.statusText.getText().toString());
    }
}
