// Stand-in for the shrunk AndroidX LiveData under its short package v1: a served
// androidx.lifecycle.MediatorLiveData with the short members the code calls.
package v1;

public class LiveData<T> extends androidx.lifecycle.MediatorLiveData<T> {
    public LiveData() {
    }

    public LiveData(T value) {
        super(value);
    }

    /** getValue(). */
    public final T d() {
        return getValue();
    }

    /** setValue(value), on the main thread. */
    public final void k(T value) {
        setValue(value);
    }
}
