/*
 * A subclass supplies only createViewHolder. The final onCreateViewHolder does the inflating, so
 * every row a delegate creates uses its layoutId. DelegatingAdapter looks delegates up by
 * viewType, so each one needs its own value.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Creates the rows of one view type: it inflates its layout and wraps it in a view holder.
 */
public abstract class AdapterDelegate<T> {
    public final int viewType;
    public final int layoutId;

    public AdapterDelegate(int viewType, int layoutId) {
        this.viewType = viewType;
        this.layoutId = layoutId;
    }

    public abstract DelegateViewHolder<T> createViewHolder(View itemView);

    public final DelegateViewHolder<T> onCreateViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // view, because RecyclerView attaches rows itself.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
