/*
 * Checks the start of a chat from end to end. The activity's fragment shares the SDK's single view
 * model and shows the placeholder toolbar and a disabled input before any connection. It connects
 * once the socket service is started from the queued intent. Two messages from sender 7 and one
 * typed reply are awaited in the view model's history before the timeline rows are read. Settings
 * and servers come from ChatScreenRun.initChat, and both servers are shut down in finally whatever
 * the outcome.
 */
package ru.nopreset.sauri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensanix.sdk.ChatSdk;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.socket.Await;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.ui.chat.JivoChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import app.databinding.ChatInputBinding;
import chatserver.ChatServer;
import db.SendMessageRepository;
import filesserver.FilesServer;

/**
 * The launcher shows the chat screen bound to the chat's one view model; it
 * starts the socket service, which connects; an agent's messages show as one group; a typed message goes
 * to the server and shows confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatStartTest {

    @Test
    public void launcherShowsTheChatWhichConnectsAndSends() throws Exception {
        ChatServer server = new ChatServer();
        FilesServer files = new FilesServer();
        Application app = RuntimeEnvironment.getApplication();
        ChatSdk sdk = ChatScreenRun.initChat(app, server, files);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Idles the main looper so the first bindings have run before the views are checked.
            shadowOf(Looper.getMainLooper()).idle();
            JivoChatFragment fragment = (JivoChatFragment) controller.get().getFragmentManager().findFragmentById(R.id.chatContainer);
            // assertSame proves the fragment was given the SDK's own instance, not a new one.
            assertSame(sdk.chatViewModel, fragment.getViewModel());
            ChatInputBinding binding = (ChatInputBinding) fragment.binding;
            assertEquals("Support", binding.toolbar.getTitle().toString());
            assertEquals("We reply as soon as we can", binding.toolbar.getSubtitle().toString());
            // Not connected yet: the input is disabled and asks for contacts.
            assertFalse(binding.messageInput.isEnabled());
            assertEquals("Leave your contacts to start the chat", binding.messageInput.getHint().toString());

            // The service is built from the intent the screen queued, so the screen must already
            // have requested its start.
            ServiceController<JivoWebSocketService> service = Robolectric.buildService(JivoWebSocketService.class,
                    shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            Await.until(binding.messageInput::isEnabled);
            // Two messages in a row from the same sender form one group.
            server.send(new SocketMessage(SendMessageRepository.MESSAGE_TYPE, server.historyId(), "Hi", "text/plain", null, "7", null));
            server.send(new SocketMessage(SendMessageRepository.MESSAGE_TYPE, server.historyId(), "Help?", "text/plain", null, "7", null));
            binding.messageInput.setText("Hello!");
            binding.retryButton.performClick();
            // Waiting on the history count keeps the row checks from racing the server's reply.
            Await.until(() -> fragment.getViewModel().chatState.getValue().history.messages.size() == 3);
            ViewGroup list = fragment.getView().findViewById(R.id.timeline);
            // The agent's group names the agent once.
            assertEquals("7: Hi", ((TextView) list.getChildAt(0)).getText().toString());
            assertEquals("Help?", ((TextView) list.getChildAt(1)).getText().toString());
            // The sent message is the last row, and its text sits in a child view with id text,
            // unlike the agent rows, which are TextViews themselves.
            View row = list.getChildAt(list.getChildCount() - 1);
            assertEquals("Hello!", ((TextView) row.findViewById(R.id.text)).getText().toString());
            // The stored sender of the third message is the client id from the settings.
            assertEquals("client-1", sdk.history.getState().messages.get(2).from);
            service.destroy();
        } finally {
            files.shutdown();
            server.shutdown();
        }
    }
}
