/*
 * The one-argument constructor starts with that value; the empty one leaves the value unset, so
 * readers see null until something is set.
 */
package observable;

import androidx.lifecycle.MutableLiveData;

/**
 * The state a state repository publishes (typing readers take it as getState(), history readers
 * as getStateFlow()). Set it with setValue on the main thread or postValue from any other.
 */
public class StateObservable<T> extends MutableLiveData<T> {
    public StateObservable() {
    }

    public StateObservable(T value) {
        super(value);
    }
}
