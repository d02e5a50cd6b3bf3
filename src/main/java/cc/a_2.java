package cc;

import android.view.View;

import adapter.AdapterDelegate;
import adapter.DelegateViewHolder;

/**
 * Short name of AdapterDelegate whose holders are created by a(View).
 */
public abstract class a_2 extends AdapterDelegate<Object> {
    public a_2(int viewType, int layoutId) {
        super(viewType, layoutId);
    }

    public abstract d_2 a(View itemView);

    @SuppressWarnings("unchecked")
    @Override
    public final DelegateViewHolder<Object> createViewHolder(View itemView) {
        return a(itemView);
    }
}
