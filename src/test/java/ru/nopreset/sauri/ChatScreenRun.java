/*
 * Plays a full chat session under Robolectric against local chat and files servers and prints a
 * text snapshot of the screen after each step. initChat stores the settings that point the SDK at
 * both servers. The activity is then started, its fragment's binding is read, and the socket
 * service is started by hand from the intent the screen queued. Each step pushes SocketMessages
 * from the server side or clicks views, then waits with Await.until on the view model state or the
 * views. After that, print idles the main looper and renders the toolbar, connection card, typing
 * line, list rows, attachment and input.
 */
package ru.nopreset.sauri;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensanix.sdk.ChatSdk;
import com.fensanix.sdk.socket.Await;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.ui.chat.JivoChatFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowPopupMenu;

import app.databinding.ChatInputBinding;
import chatserver.ChatServer;
import db.SendMessageRepository;
import filesserver.FilesServer;
import ia.HandlerBinding;
import prefs.SharedStorage;

/**
 * Starts the app under Robolectric against the chat-server stand-in and prints what the chat screen
 * shows, then plays a user: an agent joins, types and writes two messages, a message is sent and confirmed, a file is
 * attached, dropped, attached and sent with text (uploaded to the files-server stand-in), one more
 * upload is refused, the server asks for a rating, and reconnect is
 * tapped; the screen is printed after each step.
 * Run: mvn -o -B test -Dtest=ChatScreenRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenRun {
    @Test
    public void run() throws Exception {
        // Only readable images decode, as on a device, so a logo or image shown is a real one.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Both servers are shut down in the finally block, so they stop even when a step fails.
        ChatServer server = new ChatServer();
        FilesServer files = new FilesServer();
        Application app = RuntimeEnvironment.getApplication();
        // The settings are written before the activity starts, so the screen connects to these
        // hosts.
        ChatSdk sdk = initChat(app, server, files);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            JivoChatFragment fragment = (JivoChatFragment) controller.get().getFragmentManager().findFragmentById(R.id.chatContainer);
            ChatInputBinding binding = (ChatInputBinding) fragment.binding;
            // The logo loads after setup returns, so the first snapshot waits until it is set.
            Await.until(() -> binding.toolbar.getLogo() != null);
            print("opened the chat", binding);
            // The system starts the socket service the chat screen asked for.
            ServiceController<JivoWebSocketService> service = Robolectric.buildService(JivoWebSocketService.class,
                    shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // The input enabling is the sign that the service's socket has connected.
            Await.until(binding.messageInput::isEnabled);
            print("started: connected to the chat server stand-in at " + server.host(), binding);

            // Both the agent-assignment event and the typing event carry agent id 7 in their third
            // field.
            server.send(new SocketMessage(HandlerBinding.AGENT_ASSIGN, "Ann Lee", "7", null, null, null, null));
            server.send(new SocketMessage(HandlerBinding.TYPING, "Hel", "7", null, null, null, null));
            Await.until(() -> binding.typingText.getVisibility() == View.VISIBLE);
            print("the server assigned agent 7 (Ann Lee), who is typing", binding);

            // Both messages use the server's current history id and come from sender 7; the wait
            // holds until both are in the view model's history.
            server.send(new SocketMessage(SendMessageRepository.MESSAGE_TYPE, server.historyId(), "Hi, I am Ann.", "text/plain", null, "7", null));
            server.send(new SocketMessage(SendMessageRepository.MESSAGE_TYPE, server.historyId(), "How can I help?", "text/plain", null, "7", null));
            Await.until(() -> sdk.chatViewModel.chatState.getValue().history.messages.size() == 2);
            print("agent 7 wrote two messages", binding);

            binding.messageInput.setText("Hello!");
            // Clicking retryButton sends the typed text; the count reaching 3 shows the server put
            // the message back into the history.
            binding.retryButton.performClick();
            print("typed \"Hello!\" and tapped send", binding);
            Await.until(() -> sdk.chatViewModel.chatState.getValue().history.messages.size() == 3);
            print("the server confirmed it", binding);

            // Clicking sendButton opens a popup menu, and choosing attachImage starts an activity
            // for a result.
            binding.sendButton.performClick();
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.attachImage, 0);
            // A real 4x3 PNG is written so that it decodes while invalid image data is disallowed.
            File file = File.createTempFile("photo", ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent picked = new Intent().setData(Uri.fromFile(file));
            // The picker's result is delivered to the activity by hand, carrying the temp file's
            // uri.
            shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, picked);
            print("attach menu: Image, picked " + file.getName(), binding);

            // Clicking backButton drops the pending attachment.
            binding.backButton.performClick();
            print("dropped the attachment", binding);

            // Request code 1 goes straight to the fragment, which attaches the same file again
            // without using the menu.
            fragment.onActivityResult(1, Activity.RESULT_OK, picked);
            binding.messageInput.setText("my photo");
            binding.retryButton.performClick();
            // The count goes from 3 to 5, so this single send adds two history entries; at least
            // two requests must also have reached the files server.
            Await.until(() -> sdk.chatViewModel.chatState.getValue().history.messages.size() == 5 && files.storage.getRequestCount() >= 2);
            // Waiting on an empty task on Coil's executor lets the image load finish before the
            // snapshot is printed.
            coil.Coil.imageLoader(app).executor.submit(() -> { }).get();
            print("attached again and sent with \"my photo\": uploaded to the files-server stand-in at " + files.host()
                    + " (the files host setting), which kept " + files.files.keySet() + " and served it back to the image row", binding);

            fragment.onActivityResult(1, Activity.RESULT_OK, picked);
            // The next upload is refused, so this step waits on the upload list becoming non-empty
            // rather than on the history count.
            files.refuseNext();
            binding.messageInput.setText("and this one");
            binding.retryButton.performClick();
            Await.until(() -> !sdk.chatViewModel.chatState.getValue().uploads.items.isEmpty());
            print("attached again and sent with \"and this one\": the files server refused it; the row shows the error and the text", binding);

            // A rating request with id r1 makes the view model's prompt state Shown.
            server.send(new SocketMessage(HandlerBinding.RATING, null, "r1", null, null, null, null));
            Await.until(() -> sdk.chatViewModel.chatState.getValue().prompt.state instanceof prompt.PromptState.Shown);
            print("the server asked for a rating: the rating form shows", binding);

            // Clicking emptyText queues another service start, which is replayed on the same
            // controller with start id 2.
            binding.emptyText.performClick();
            List<Intent> started = shadowOf(app).getAllStartedServices();
            service.withIntent(started.get(started.size() - 1)).startCommand(0, 2);
            // Two sockets on the server show that a second connection was made.
            Await.until(() -> server.sockets.size() == 2 && binding.messageInput.isEnabled());
            print("tapped reconnect: the service reconnected", binding);
            // The service is destroyed before the finally block shuts the servers down.
            service.destroy();
        } finally {
            files.shutdown();
            server.shutdown();
        }
    }

    /** Settings that point the chat at the server stand-ins as client-1, and the chat's objects. */
    static ChatSdk initChat(Application app, ChatServer server, FilesServer files) {
        // Each value is stored under the SharedStorage.KEYS entry the test pairs with it;
        // ChatSdk.init gets the chat server's client after it has been passed through the files
        // server.
        SharedStorage settings = new SharedStorage(app);
        settings.siteId.setValue("1", SharedStorage.KEYS[0]);
        settings.clientId.setValue("client-1", SharedStorage.KEYS[1]);
        settings.chatserverHost.setValue(server.host(), SharedStorage.KEYS[4]);
        settings.filesHost.setValue(files.host(), SharedStorage.KEYS[5]);
        return ChatSdk.init(app, files.client(server.client()));
    }

    /**
     * Collects one string per timeline child, or a single marker when the list is not shown, so
     * that a hidden list is not taken for an empty one.
     */
    private static List<String> rows(ChatInputBinding b) {
        List<String> rows = new ArrayList<>();
        ViewGroup list = b.getRoot().findViewById(R.id.timeline);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return list.isShown() ? rows : List.of("(the list is hidden)");
    }

    /** What a row shows: the texts of its shown text views, and "[image]" for a shown image. */
    private static String text(View view) {
        // A view that is not VISIBLE contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
        } else if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            return "[image]";
        }
        List<String> texts = new ArrayList<>();
        // Other views are walked recursively; a leaf that is not a ViewGroup runs no loop and
        // yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(text(((ViewGroup) view).getChildAt(i)));
        }
        // Empty child texts are dropped, so hidden parts leave no doubled spaces.
        texts.removeIf(String::isEmpty);
        return String.join(" ", texts);
    }

    private static void print(String step, ChatInputBinding b) {
        // Runs queued main-thread work first, so the snapshot reflects the last step.
        shadowOf(Looper.getMainLooper()).idle();
        // The typing line prints only when both the layout and the text are VISIBLE, because the
        // layout alone can be INVISIBLE.
        boolean typing = b.typingLayout.getVisibility() == View.VISIBLE && b.typingText.getVisibility() == View.VISIBLE;
        // The optional sections (connection, typing, attachment) each print as a whole line or as
        // nothing, so each of those arguments carries its own newline.
        System.out.printf("%n== %s%ntoolbar: %s | %s%s%n%s%smessages: %s%n%sinput: %s, hint \"%s\"; attach button: %s; send button: %s%n",
                step, b.toolbar.getTitle(), b.toolbar.getSubtitle(), b.toolbar.getLogo() != null ? " | logo shown" : "",
                b.attachmentCard.isShown() ? "connection: " + b.subtitleText.getText() + " | " + b.emptyText.getText() + "\n" : "",
                typing ? "typing: " + b.typingText.getText() + "\n" : "", rows(b).isEmpty() ? "(none)" : String.join(" / ", rows(b)),
                b.rootLayout.getVisibility() == View.VISIBLE ? "attachment: " + b.dateText.getText() + ", " + b.timeText.getText() + "\n" : "",
                b.messageInput.isEnabled() ? "enabled" : "disabled", b.messageInput.getHint(),
                b.sendButton.getVisibility() == View.VISIBLE ? (b.sendButton.isEnabled() ? "enabled" : "disabled") : "hidden",
                b.retryButton.isEnabled() ? "enabled" : "disabled");
    }
}
