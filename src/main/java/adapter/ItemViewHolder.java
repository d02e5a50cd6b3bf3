/*
 * Fixes the row type to Message, so message delegates and holders match.
 */
package adapter;

import android.view.View;

import messages.Message;

/**
 * A message row.
 */
public abstract class ItemViewHolder extends DelegateViewHolder<Message> {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
