// Stand-in for the observed LiveData type that a data binding's change handler receives
// (ChatInputBinding casts each registered value to it): every observable.ObservableValue is one.
package lifecycle;

public interface ObservableChangeCallback {
}
