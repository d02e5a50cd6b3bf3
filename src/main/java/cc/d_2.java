package cc;

import android.view.View;

import adapter.AdapterItem;
import adapter.DelegateViewHolder;

/**
 * Short name of DelegateViewHolder that binds in q(item).
 */
public abstract class d_2<T> extends DelegateViewHolder<T> {
    public d_2(View itemView) {
        super(itemView);
    }

    public abstract void q(c_2<T> item);

    @Override
    public final void bind(AdapterItem<T> item) {
        q((c_2<T>) item);
    }
}
