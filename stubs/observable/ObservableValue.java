// Stand-in for the shrunk AndroidX MutableLiveData named observable.ObservableValue (also
// lifecycle.ObservableValue): a v1.LiveData, post() is the served postValue (any thread).
package observable;

public class ObservableValue<T> extends v1.LiveData<T> implements lifecycle.ObservableChangeCallback {
    public ObservableValue() {
    }

    public ObservableValue(T value) {
        super(value);
    }

    /** postValue(value): safe from any thread; observers get it on the main thread. */
    public final void post(T value) {
        postValue(value);
    }
}
