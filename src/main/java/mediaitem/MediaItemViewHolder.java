/*
 * Keeps the row's typed view model for subclasses, while the delegate base sees its items only as
 * ChatEntry.
 */
package mediaitem;

import android.view.View;

import adapter.DelegateViewHolder;

import chat.ChatEntry;

/**
 * A media row bound to its view model.
 */
public abstract class MediaItemViewHolder<T extends ChatEntry> extends DelegateViewHolder<ChatEntry> {
    public final MediaItemViewModel<T> baseViewModel;

    public MediaItemViewHolder(View itemView, MediaItemViewModel<T> viewModel) {
        super(itemView);
        this.baseViewModel = viewModel;
    }
}
