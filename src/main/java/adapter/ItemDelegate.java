/*
 * Narrows AdapterDelegate to Message rows, so createViewHolder must return an ItemViewHolder.
 */
package adapter;

import android.view.View;

import messages.Message;

/**
 * A delegate for message rows.
 */
public abstract class ItemDelegate extends AdapterDelegate<Message> {
    public ItemDelegate(int viewType, int layoutId) {
        super(viewType, layoutId);
    }

    @Override
    public abstract ItemViewHolder createViewHolder(View itemView);
}
