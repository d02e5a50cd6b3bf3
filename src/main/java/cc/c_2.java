package cc;

import adapter.AdapterItem;

/**
 * Short name of AdapterItem; a() is its data.
 */
public class c_2<T> extends AdapterItem<T> {
    public c_2(int viewType, T data) {
        super(viewType, data);
    }

    public final T a() {
        return data;
    }
}
