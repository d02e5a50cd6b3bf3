/*
 * Builds its layout in code and hosts the chat fragment in it.
 */
package ru.nopreset.sauri;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.fensanix.sdk.ui.chat.JivoChatFragment;

/**
 * The app's start: shows the chat screen.
 */
public final class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment transaction find this container.
        container.setId(R.id.chatContainer);
        setContentView(container);
        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second one.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns.
            getFragmentManager().beginTransaction().add(R.id.chatContainer, new JivoChatFragment()).commitNow();
        }
    }
}
