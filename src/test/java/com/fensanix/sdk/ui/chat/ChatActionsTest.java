/*
 * Drives the chat screen inside MainActivity under Robolectric. ChatSdk is initialised with an
 * HTTP client from a local FilesServer, the activity is set up, and the test takes the chat
 * fragment, its input binding and its ChatViewModel. Tests click the input's buttons, set
 * view-model state directly or push socket messages, drain the main looper, then read the timeline
 * rows, the sending queue, started activities and services, requested permissions and the requests
 * the files server recorded. Settings are written before ChatSdk.init and activity setup; stop
 * closes the activity, shuts the server down and clears the static notification listener list so
 * no listener leaks into the next test.
 */
package com.fensanix.sdk.ui.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensanix.sdk.ChatSdk;
import com.fensanix.sdk.socket.Await;
import com.fensanix.sdk.model.pojo.message.ClientMessage;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.socket.JivoWebSocketService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import adapters.RatingViewHolder;
import app.databinding.ChatInputBinding;
import app.databinding.DgItemEventBinding;
import app.databinding.MediaMessageBinding;
import app.databinding.RatingFormBinding;
import app.history.HistoryState;
import chat.ChatNotificationCallback;
import databinding.DgItemClientImageBinding;
import databinding.ItemClientTextBinding;
import events.ChatEvents;
import filesserver.FilesServer;
import history.HistoryMessage;
import ia.HandlerBinding;
import notifications.ChatNotifications;
import pending.PendingMessage;
import prefs.SharedStorage;
import ru.nopreset.sauri.MainActivity;
import ru.nopreset.sauri.R;

/** The chat screen's actions (ChatInputBinding.handleCallback). */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest {
    private ActivityController<MainActivity> controller;
    private JivoChatFragment fragment;
    private ChatInputBinding binding;
    private ChatViewModel viewModel;
    private FilesServer files;

    /** The chat's objects built on settings that name client-1 and the files-server stand-in. */
    @Before
    public void start() throws Exception {
        files = new FilesServer();
        SharedStorage settings = new SharedStorage(RuntimeEnvironment.getApplication());
        settings.clientId.setValue("client-1", SharedStorage.KEYS[1]);
        settings.filesHost.setValue(files.host(), SharedStorage.KEYS[5]);
        // The SDK's HTTP client comes from files.client, so the upload requests are recorded by
        // files.server.
        ChatSdk.init(RuntimeEnvironment.getApplication(), files.client(new OkHttpClient()));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The chat fragment is looked up in chatContainer; the cast fails if another fragment sits
        // there.
        fragment = (JivoChatFragment) controller.get().getFragmentManager().findFragmentById(R.id.chatContainer);
        binding = (ChatInputBinding) fragment.binding;
        viewModel = fragment.getViewModel();
        // Runs the posts queued during setup so every test starts from a settled screen.
        idle();
    }

    @After
    public void stop() throws Exception {
        controller.close();
        files.shutdown();
        ChatNotifications.listeners.clear();
    }

    private ViewGroup timeline() {
        return fragment.getView().findViewById(R.id.timeline);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<ClientMessage> sending() {
        return viewModel.chatState.getValue().sending.messages;
    }

    /** Sends a file with "look" through the program's upload path: the access request goes to the files host. */
    private void sendWithAttachment() throws Exception {
        // A real three-byte file, so the stored upload can be compared byte for byte later.
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[]{7, 7, 7});
        viewModel.pendingMessage.setValue(new PendingMessage(Uri.fromFile(file), "photo.png", 3, "image/png"));
        binding.messageInput.setText("look");
        // With an attachment pending, retryButton sends: the pending message and the input are
        // cleared at once, before the upload finishes.
        binding.retryButton.performClick();
        assertNull(viewModel.pendingMessage.getValue());
        assertEquals("", binding.messageInput.getText().toString());
        // Waits up to five seconds; takeRequest returns null on timeout, so a missing request
        // fails at getPath with NullPointerException.
        RecordedRequest access = files.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/upload/access?name=photo.png", access.getPath());
        assertTrue(access.getHeader("User-Agent").startsWith("ChatSDK-Android/"));
    }

    @Test
    public void sendWithAttachmentUploadsThroughTheSettingsThenSendsFileAndText() throws Exception {
        sendWithAttachment();
        // The attachment and the text go out as two client messages, the file first and the
        // caption second.
        Await.until(() -> sending().size() == 2);
        // The file message's data is the URL where the storage server holds the upload.
        assertEquals(files.storage.url("/files/1/photo.png").toString(), sending().get(0).data);
        assertEquals("image/png", sending().get(0).type);
        assertEquals("look", sending().get(1).data);
        assertArrayEquals(new byte[]{7, 7, 7}, files.files.get("1/photo.png").getBody().readByteArray());
        // The upload list is empty again once the upload has finished.
        assertTrue(viewModel.chatState.getValue().uploads.items.isEmpty());
    }

    @Test
    public void refusedUploadSendsNothingAndShowsTheFailedRowWithTheText() throws Exception {
        files.refuseNext();
        // After refuseNext the upload fails, so nothing is sent and the storage server receives no
        // request.
        sendWithAttachment();
        Await.until(() -> !viewModel.chatState.getValue().uploads.items.isEmpty());
        // One more drain so the timeline renders the failed upload row.
        idle();
        MediaMessageBinding row = (MediaMessageBinding) timeline().getChildAt(0).getTag(R.id.dataBinding);
        assertEquals("look", row.messageText.getText().toString());
        // The failed row keeps the typed text, shows the common upload error and hides the
        // progress indicator.
        assertEquals(fragment.requireContext().getString(R.string.media_uploading_common_error), row.statusText.getText().toString());
        assertEquals(View.INVISIBLE, row.progress.getVisibility());
        assertTrue(sending().isEmpty());
        assertEquals(0, files.storage.getRequestCount());
    }

    @Test
    public void dropAttachMenuAndReconnect() {
        viewModel.pendingMessage.setValue(new PendingMessage(Uri.parse("file:///x.png"), "x.png", 1, "image/png"));
        // backButton drops the pending attachment.
        binding.backButton.performClick();
        assertNull(viewModel.pendingMessage.getValue());

        // With nothing pending, sendButton opens a popup menu; choosing attachImage starts a
        // GET_CONTENT picker for images.
        binding.sendButton.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.attachImage, 0);
        Intent picker = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // emptyText starts the socket service with ACTION_RECONNECT; the first service start, made
        // during screen setup, had no action.
        binding.emptyText.performClick();
        List<Intent> services = shadowOf(controller.get().getApplication()).getAllStartedServices();
        assertEquals(null, services.get(0).getAction());
        assertEquals(JivoWebSocketService.ACTION_RECONNECT, services.get(services.size() - 1).getAction());
    }

    @Test
    public void notificationRequestGoesToLiveListenersElseToTheLauncher() {
        // A one-element array, so the lambda can change the count.
        int[] calls = {0};
        ChatNotificationCallback listener = () -> calls[0]++;
        ChatNotifications.listeners.add(new WeakReference<>(listener));
        // A reference cleared to null acts like a collected listener: it is not called and is
        // pruned, leaving one entry.
        ChatNotifications.listeners.add(new WeakReference<>(null));
        binding.retryButton.performClick();
        assertEquals(1, calls[0]);
        assertEquals(1, ChatNotifications.listeners.size());
        // While a live listener exists, the click notifies it instead of asking for a permission.
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());

        ChatNotifications.listeners.clear();
        // With no listeners left, the same click requests POST_NOTIFICATIONS from the activity.
        binding.retryButton.performClick();
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void clientMessageAndEventShowAsTheirItemViews() {
        // Sets the chat state directly, with one history image from client-1, one pending text and
        // one event, to check the view each item gets.
        viewModel.updateState(chat -> {
            chat.clientId = "client-1";
            chat.history = new HistoryState(Collections.singletonList(new HistoryMessage("30.1", "image/png",
                    "client-1", "http://localhost/a.png", com.fensanix.sdk.model.pojo.message.MessageStatus.Delivered.INSTANCE)), true, 0L);
            chat.sending = new ChatViewModel.Messages<>(
                    Collections.singletonList(new ClientMessage("1", 10, "text", "hi", null)));
            chat.events = Collections.singletonList(new ChatEvents.Event(20, 1, "Ann joined"));
            return chat;
        });
        idle();
        // The rows come out as text, event, then image, which follows the values 10, 20 and 30.1
        // given to the three items.
        View message = timeline().getChildAt(0);
        View event = timeline().getChildAt(1);
        assertTrue(message.getTag(R.id.dataBinding) instanceof ItemClientTextBinding);
        assertEquals("hi", ((TextView) message.findViewById(R.id.text)).getText().toString());
        assertTrue(event.getTag(R.id.dataBinding) instanceof DgItemEventBinding);
        assertEquals("Ann joined", ((TextView) event.findViewById(R.id.text)).getText().toString());
        assertTrue(timeline().getChildAt(2).getTag(R.id.dataBinding) instanceof DgItemClientImageBinding);
    }

    @Test
    public void ratingRequestShowsTheRatingFormRowUntilClosed() {
        viewModel.updateState(chat -> {
            chat.clientId = "client-1";
            return chat;
        });
        // The rating message enters through the SDK's incoming socket handler as a server frame
        // would, and it adds a rating form row.
        ChatSdk.get(fragment.requireContext()).socket.incoming.handle(new SocketMessage(HandlerBinding.RATING, null, "r1", null, null, null, null));
        idle();
        View row = timeline().getChildAt(0);
        assertEquals(fragment.requireContext().getString(R.string.rate_form_title), ((RatingViewHolder) row.getTag()).title.getText().toString());
        // the typed comment stays through a new rate
        RatingFormBinding form = (RatingFormBinding) row.getTag(R.id.dataBinding);
        // Each click is followed by idle so the row is rebound before the next step reads it.
        row.findViewById(R.id.icon_third).performClick();
        idle();
        form.comment.setText("quick answer");
        row.findViewById(R.id.icon_first).performClick();
        idle();
        assertEquals("quick answer", form.comment.getText().toString());
        // close removes the form row, which leaves the timeline empty.
        form.close.performClick();
        idle();
        assertEquals(0, timeline().getChildCount());
    }
}
