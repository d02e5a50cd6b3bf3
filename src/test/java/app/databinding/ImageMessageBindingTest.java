/*
 * Binds the image-message layout to items with content and remote URLs and checks the status icon,
 * progress and placeholder views and the loaded bitmap. Loading is asynchronous, so each test
 * idles the main looper and waits on the image loader's executor before asserting. A MockWebServer
 * serves the remote cases, covering a PNG response and a 404 that leads to the broken-image
 * drawable.
 */
package app.databinding;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import adapter.AdapterItem;
import adapter.DelegateViewHolder;
import app.clientimage.ClientImageAdapter;
import app.clientimage.ClientImageViewModel;
import chat.ChatEntry;
import chat.ChatItem;
import chat.ClientImageEntry;
import kotlin.NoWhenBranchMatchedException;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.nopreset.sauri.R;
import upload.DeliveryStatus;
import upload.ImageMessageContent;

@RunWith(RobolectricTestRunner.class)
public class ImageMessageBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A 4x3 ARGB bitmap encoded as PNG provides small but valid image bytes for both the content
     * resolver and the mock server.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Waits for the image loader's worker, then runs what it posted to the main looper. */
    private void awaitImages() throws Exception {
        coil.Coil.imageLoader(context).executor.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
    }

    private ChatImageMessageBinding bind(ImageMessageContent content) {
        // View.inflate with a root returns that root, so the inflated layout is the FrameLayout's
        // first child, and that child is what gets bound.
        View root = View.inflate(context, R.layout.dg_item_image_message, new FrameLayout(context));
        ChatImageMessageBinding binding = (ChatImageMessageBinding) androidx.databinding.DataBindingUtil.bind(null,
                ((FrameLayout) root).getChildAt(0), R.layout.dg_item_image_message);
        binding.setItem(new ChatItem(content));
        // executePendingBindings applies the item synchronously, so assertions can read the views
        // immediately.
        binding.executePendingBindings();
        return binding;
    }

    private static int shownRes(View root, int id) {
        // Robolectric's shadow reports which drawable resource the ImageView is showing.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void clientImageRowLoadsContentUrlAndShowsSendingStatus() throws Exception {
        Uri uri = Uri.parse("content://media.test/image/1");
        // Registering the PNG bytes for this URI lets the loader read it without a real content
        // provider.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png()));
        ClientImageAdapter adapter = new ClientImageAdapter(new TestOwner(),
                () -> new ClientImageViewModel(null, null));
        DelegateViewHolder<ChatEntry> holder = adapter.onCreateViewHolder(new FrameLayout(context));
        holder.bind(new AdapterItem<>(7, new ClientImageEntry(
                new ImageMessageContent(uri.toString(), 10L, DeliveryStatus.Sending.INSTANCE, 1L))));
        // The first idle runs the posted bind work; awaitImages then lets the loader finish and
        // apply its result.
        shadowOf(getMainLooper()).idle();
        awaitImages();

        View row = holder.itemView;
        // While the status is Sending, the progress view stays visible even after the image has
        // loaded, and the placeholder is hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.placeholder).getVisibility());
        assertEquals(R.drawable.jivo_sdk_vic_message_status_sending, shownRes(row, R.id.status));
        assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.image)).getDrawable()).getBitmap());
    }

    @Test
    public void contentUrlWithErrorShowsErrorIconAndOtherStatusFails() {
        // No stream is registered for this URI. The Error status alone decides the icon, and
        // progress is hidden.
        ChatImageMessageBinding binding = bind(new ImageMessageContent("content://media.test/missing", 1L,
                DeliveryStatus.Error.INSTANCE, 1L));
        assertEquals(R.drawable.jivo_sdk_vic_message_status_error, shownRes(binding.getRoot(), R.id.status));
        assertEquals(View.GONE, binding.getRoot().findViewById(R.id.progress).getVisibility());

        View root = View.inflate(context, R.layout.dg_item_image_message, new FrameLayout(context));
        ChatImageMessageBinding progress = (ChatImageMessageBinding) androidx.databinding.DataBindingUtil.bind(null,
                ((FrameLayout) root).getChildAt(0), R.layout.dg_item_image_message);
        progress.setItem(new ChatItem(new ImageMessageContent("content://media.test/2", 1L,
                new DeliveryStatus.Progress(1L), 1L)));
        // A Progress status has no matching branch in the binding's status logic, so executing the
        // bindings throws NoWhenBranchMatchedException.
        assertThrows(NoWhenBranchMatchedException.class, progress::executePendingBindings);
    }

    @Test
    public void remoteUrlLoadsOverHttpAndKeepsStatusViews() throws Exception {
        // try-with-resources shuts the server down even when an assertion fails.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(png())));
            server.start();
            ChatImageMessageBinding binding = bind(new ImageMessageContent(
                    server.url("/files/photo.png").toString(), 1L, null, 1L));
            View root = binding.getRoot();
            // With a null status no status icon is set, and progress stays visible until the
            // download finishes.
            assertNull(((ImageView) root.findViewById(R.id.status)).getDrawable());
            assertEquals(View.VISIBLE, root.findViewById(R.id.progress).getVisibility());
            awaitImages();
            // The loader requested exactly the path from the given URL.
            assertEquals("/files/photo.png", server.takeRequest().getPath());
            assertEquals(View.GONE, root.findViewById(R.id.progress).getVisibility());
            assertNotNull(((BitmapDrawable) ((ImageView) root.findViewById(R.id.image)).getDrawable()).getBitmap());

            // a failed download shows the broken-image icon
            server.enqueue(new MockResponse().setResponseCode(404));
            ChatImageMessageBinding missing = bind(new ImageMessageContent(server.url("/gone.png").toString(), 1L, null, 1L));
            awaitImages();
            // After the 404, the image view shows the error drawable and the progress view is
            // hidden.
            assertEquals(R.drawable.jivo_sdk_ic_image_error, shownRes(missing.getRoot(), R.id.image));
            assertEquals(View.GONE, missing.getRoot().findViewById(R.id.progress).getVisibility());
        }
    }
}
