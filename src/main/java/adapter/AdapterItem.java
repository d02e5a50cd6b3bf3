/*
 * An immutable pair that DelegatingAdapter reads: viewType chooses the delegate, and data reaches
 * the holder's bind.
 */
package adapter;

/**
 * One row of a delegating list: the view type that picks its delegate and the data it shows.
 */
public class AdapterItem<T> {
    public final int viewType;
    public final T data;

    public AdapterItem(int viewType, T data) {
        this.viewType = viewType;
        this.data = data;
    }

    public final T getData() {
        return data;
    }

    /**
     * Same field as getData; both accessors return data.
     */
    public final T getValue() {
        return data;
    }
}
