/*
 * Ties a message row to a view model typed to the same message subclass, kept for the holder's
 * lifetime.
 */
package base;

import android.view.View;

import adapter.ItemViewHolder;

import messages.Message;

/**
 * A message row bound to its view model.
 */
public abstract class BaseMessageHolder<T extends Message> extends ItemViewHolder {
    public final BaseMessageViewModel<T> baseViewModel;

    public BaseMessageHolder(View itemView, BaseMessageViewModel<T> viewModel) {
        super(itemView);
        this.baseViewModel = viewModel;
    }
}
