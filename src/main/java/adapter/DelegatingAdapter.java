/*
 * Keeps a lookup of delegates by view type and a flat list of items. RecyclerView asks for each
 * position's view type, creates a holder through the matching delegate, then binds the item at
 * that position. setItems replaces the whole list at once.
 */
package adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages list's adapter: each item goes to the delegate registered for its view type.
 */
public final class DelegatingAdapter extends RecyclerView.Adapter<DelegateViewHolder<Object>> {
    private final SparseArray<AdapterDelegate<?>> delegates = new SparseArray<>();
    /**
     * The adapter owns this list. setItems copies the caller's elements, so later changes to the
     * caller's list don't show until setItems runs again.
     */
    private final List<AdapterItem<?>> items = new ArrayList<>();

    public DelegatingAdapter(List<? extends AdapterDelegate<?>> delegates) {
        for (AdapterDelegate<?> delegate : delegates) {
            // Keyed by viewType; a later delegate with the same view type replaces the earlier
            // one.
            this.delegates.put(delegate.viewType, delegate);
        }
    }

    public void setItems(List<? extends AdapterItem<?>> newItems) {
        items.clear();
        items.addAll(newItems);
        // A full refresh with no diff, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public DelegateViewHolder<Object> onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDelegate<?> delegate = delegates.get(viewType);
        if (delegate == null) {
            // An item whose view type has no delegate fails here, when its row is first created,
            // not in setItems.
            throw new IllegalStateException("No delegate for view type " + viewType);
        }
        // Unchecked: holder and item types are matched only through the shared viewType.
        return (DelegateViewHolder<Object>) delegate.onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(DelegateViewHolder<Object> holder, int position) {
        // Unchecked as well; a delegate whose holder expects other data than the item holds fails
        // inside bind, not here.
        holder.bind((AdapterItem<Object>) items.get(position));
    }
}
