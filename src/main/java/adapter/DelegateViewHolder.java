/*
 * The base row type that DelegatingAdapter binds by position; subclasses read the item's data in
 * bind.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row created by an AdapterDelegate; bind shows an item of the delegate's view type.
 */
public abstract class DelegateViewHolder<T> extends RecyclerView.ViewHolder {
    public DelegateViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shortcut to itemView's context.
     */
    public final Context getContext() {
        return itemView.getContext();
    }

    public abstract void bind(AdapterItem<T> item);
}
