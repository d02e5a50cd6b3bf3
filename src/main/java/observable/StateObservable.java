package observable;

/**
 * The state a state repository publishes (typing readers take it as getState()); one value with
 * mc.e_2, which history readers see.
 */
public class StateObservable<T> extends mc.e_2<T> {
    public StateObservable() {
    }

    public StateObservable(T value) {
        super(value);
    }
}
