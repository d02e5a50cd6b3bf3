package ru.nopreset.sauri;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensanix.sdk.ui.chat.JivoChatFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding.ChatInputBinding;

/**
 * Starts the app under Robolectric and prints what the chat screen shows, then types and sends a
 * message, attaches a file, drops it, and taps reconnect, printing the screen after each step.
 * Run: mvn -o -B test -Dtest=ChatScreenRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenRun {
    @Test
    public void run() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            JivoChatFragment fragment = (JivoChatFragment) activity.getFragmentManager().findFragmentById(R.id.chatContainer);
            ChatInputBinding binding = (ChatInputBinding) fragment.binding;
            print("started", binding);

            binding.messageInput.setText("Hello!");
            binding.retryButton.performClick();
            print("typed \"Hello!\" and tapped send", binding);

            binding.sendButton.performClick();
            File file = File.createTempFile("photo", ".png");
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            print("attach menu, picked " + file.getName(), binding);

            binding.backButton.performClick();
            print("dropped the attachment", binding);

            binding.emptyText.performClick();
            Intent service = shadowOf(activity).getNextStartedService();
            print("tapped reconnect: started " + (service == null ? "nothing" : service.getAction()), binding);
        }
    }

    private static void print(String step, ChatInputBinding b) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("\n== " + step + "\n");
        out.append("toolbar: ").append(b.toolbar.getTitle()).append(" | ").append(b.toolbar.getSubtitle())
                .append(b.toolbar.getLogo() != null ? " | logo shown" : "").append('\n');
        if (b.typingLayout.getVisibility() == View.VISIBLE && b.typingText.getVisibility() == View.VISIBLE) {
            out.append("typing: ").append(b.typingText.getText()).append('\n');
        }
        out.append("messages:");
        ViewGroup list = b.messagesList;
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append("\n  ").append(((TextView) list.getChildAt(i)).getText());
        }
        if (list.getChildCount() == 0) {
            out.append(" (none)");
        }
        out.append('\n');
        if (b.rootLayout.getVisibility() == View.VISIBLE) {
            out.append("attachment: ").append(b.dateText.getText()).append(", ").append(b.timeText.getText()).append('\n');
        }
        out.append("input: ").append(b.messageInput.isEnabled() ? "enabled" : "disabled").append(", hint \"")
                .append(b.messageInput.getHint()).append("\", text \"").append(b.messageInput.getText()).append("\"\n");
        out.append("attach button: ").append(b.sendButton.getVisibility() == View.VISIBLE ? "shown" : "hidden")
                .append(b.sendButton.isEnabled() ? ", enabled" : ", disabled")
                .append("; send button: ").append(b.retryButton.isEnabled() ? "enabled" : "disabled");
        System.out.println(out);
    }
}
