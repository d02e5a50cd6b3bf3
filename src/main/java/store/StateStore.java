/*
 * Keeps a latest value and a copy-on-write list of observers. Storing and notifying are separate
 * calls, so the caller decides when observers hear about a value.
 */
package store;

import androidx.lifecycle.Observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the latest value. setValue only stores it; dispatchValue hands a value to the observers
 * on the calling thread. observerCount is the number of observers.
 */
public class StateStore<T> {
    public volatile int observerCount;
    private volatile T value;
    private final CopyOnWriteArrayList<Observer<? super T>> observers = new CopyOnWriteArrayList<>();

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public synchronized void observe(Observer<? super T> observer) {
        // addIfAbsent keeps one registration per observer, and observerCount is recomputed under
        // the same lock.
        observers.addIfAbsent(observer);
        observerCount = observers.size();
    }

    public synchronized void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
        observerCount = observers.size();
    }

    public void dispatchValue(T value) {
        // Iterates a snapshot, so observers added or removed during dispatch don't disturb this
        // loop.
        for (Observer<? super T> observer : observers) {
            observer.onChanged(value);
        }
    }
}
