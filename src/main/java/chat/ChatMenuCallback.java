/*
 * Maps two menu item ids to MIME filters for the fragment's picker: images only, or any type.
 */
package chat;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.fensanix.sdk.ui.chat.JivoChatFragment;

import ru.nopreset.sauri.R;

/**
 * Handles the attach menu: each item opens the picker for its kind of file.
 */
public final class ChatMenuCallback implements PopupMenu.OnMenuItemClickListener {
    public final JivoChatFragment fragment;

    public ChatMenuCallback(JivoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.attachImage) {
            fragment.pickAttachment("image/*");
            // True marks the click handled, so the popup looks for no other handler.
            return true;
        }
        if (id == R.id.attachFile) {
            fragment.pickAttachment("*/*");
            return true;
        }
        // Any other item is left unhandled by returning false.
        return false;
    }
}
