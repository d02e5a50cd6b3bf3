package ru.nopreset.sauri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fensanix.sdk.ChatSdk;
import com.fensanix.sdk.ui.chat.JivoChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding.ChatInputBinding;

/** J15: the launcher activity shows the chat screen, bound to the chat's one view model. */
@RunWith(RobolectricTestRunner.class)
public class ChatStartTest {
    @Test
    public void launcherShowsTheBoundChatScreen() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            JivoChatFragment fragment = (JivoChatFragment) activity.getFragmentManager().findFragmentById(R.id.chatContainer);
            assertSame(ChatSdk.get(activity).chatViewModel, fragment.P());
            ChatInputBinding binding = (ChatInputBinding) fragment.binding;
            assertEquals("Support", binding.toolbar.getTitle().toString());
            assertEquals("We reply as soon as we can", binding.toolbar.getSubtitle().toString());
            // Not connected yet: the input is disabled and asks for contacts.
            assertFalse(binding.messageInput.isEnabled());
            assertEquals("Leave your contacts to start the chat", binding.messageInput.getHint().toString());
        }
    }
}
