/*
 * Drives the chat screen's data sources directly and waits for the bound views to catch up. Agents
 * assigned through the agent repository set the toolbar title, typing events set the typing line,
 * and connection states set the input hint, the input's enablement and the attachmentCard. Each
 * change is made on the SDK's socket objects and then polled with Await.until, because the views
 * update after the calling line rather than on it. A second test inflates the layout with no view
 * model and checks the title the binding shows on its first pass.
 */
package com.fensanix.sdk.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.fensanix.sdk.ChatSdk;
import com.fensanix.sdk.socket.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

import app.connection.ConnectionState;
import app.databinding.ChatInputBinding;
import ru.nopreset.sauri.MainActivity;
import ru.nopreset.sauri.R;
import ta.AgentRepository;

/** The chat header, connection card and input state follow the agents, typing and connection. */
@RunWith(RobolectricTestRunner.class)
public class ChatHeaderTest {

    @Test
    public void headerTypingLineAndInputFollowTheChat() {
        // Makes undecodable image data fail, so the later BitmapDrawable logo check can pass only
        // for a drawable built from a real bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            JivoChatFragment fragment = (JivoChatFragment) controller.get().getFragmentManager().findFragmentById(R.id.chatContainer);
            ChatInputBinding binding = (ChatInputBinding) fragment.binding;
            ChatSdk sdk = ChatSdk.get(fragment.requireContext());
            AgentRepository agents = sdk.socket.agentRepository;

            agents.assignAgent("1", "Ann Lee");
            // The awaited title still shows only the first agent's full name, so the agent with id
            // -4 does not count toward the title.
            agents.assignAgent("-4", "Robot");
            Await.until(() -> "Ann Lee".equals(String.valueOf(binding.toolbar.getTitle())));
            agents.assignAgent("2", "Bo Yang");
            agents.assignAgent("3", "Cy Park");
            // With three agents the title switches to the first word of each name, joined by
            // commas.
            Await.until(() -> "Ann, Bo, Cy".equals(String.valueOf(binding.toolbar.getTitle())));
            agents.clearAgent();
            // With no agents left the title falls back to the placeholder text.
            Await.until(() -> "Support".equals(String.valueOf(binding.toolbar.getTitle())));
            Await.until(() -> binding.toolbar.getLogo() instanceof BitmapDrawable);

            // Typing uses numeric agent ids and an empty second argument; the line still names the
            // typer even though the agents were cleared just before.
            sdk.socket.typingRepository.startTyping(1, "");
            Await.until(() -> "Ann Lee is typing…".equals(String.valueOf(binding.typingText.getText())));
            assertEquals(View.VISIBLE, binding.typingLayout.getVisibility());
            // The typing line appears without hiding the message list.
            assertTrue(fragment.getView().findViewById(R.id.timeline).isShown());
            sdk.socket.typingRepository.startTyping(2, "");
            Await.until(() -> "Ann and Bo are typing…".equals(String.valueOf(binding.typingText.getText())));
            sdk.socket.typingRepository.startTyping(3, "");
            // With three typers only two are named and the rest are counted, so three typers give
            // two names and "1 more".
            Await.until(() -> "Ann, Bo and 1 more are typing…".equals(String.valueOf(binding.typingText.getText())));
            sdk.socket.typingRepository.clear();
            // Clearing typing makes the layout INVISIBLE rather than GONE, so it keeps its space
            // in the layout.
            Await.until(() -> binding.typingLayout.getVisibility() == View.INVISIBLE);

            // Before any connection state is set, the input asks for contacts.
            assertEquals("Leave your contacts to start the chat", String.valueOf(binding.messageInput.getHint()));
            // An error state built with two zeros is enough to show the error text and the
            // attachmentCard.
            sdk.socket.stateHolder.updateState(new ConnectionState.Error(0, 0));
            Await.until(() -> "Connection error".equals(String.valueOf(binding.subtitleText.getText())));
            assertEquals(View.VISIBLE, binding.attachmentCard.getVisibility());
            sdk.socket.stateHolder.updateState(ConnectionState.Connected.INSTANCE);
            // On Connected both the input and retryButton enable, the hint becomes the normal one
            // and the card goes GONE.
            Await.until(() -> binding.messageInput.isEnabled() && binding.retryButton.isEnabled());
            assertEquals("Message", String.valueOf(binding.messageInput.getHint()));
            assertEquals(View.GONE, binding.attachmentCard.getVisibility());
        }
    }

    @Test
    public void firstPassBeforeTheViewModelShowsThePlaceholderTitle() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_jivo_chat, null);
        // The binding is made with a null first argument, so nothing but its own defaults feeds
        // it.
        ChatInputBinding binding = new ChatInputBinding(null, root);
        // Forces the pending binding pass to run now, so the title is read after that pass.
        binding.executePendingBindings();
        assertEquals("Support", String.valueOf(binding.toolbar.getTitle()));
    }
}
