package mc;

import observable.ObservableValue;

/**
 * The observable state a state repository publishes (history readers take it as getStateFlow()).
 * It is an ObservableValue: set it with setValue on the main thread or post from any other.
 */
public class e_2<T> extends ObservableValue<T> {
    public e_2() {
    }

    public e_2(T value) {
        super(value);
    }
}
