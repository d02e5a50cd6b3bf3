// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding): the
// per-binding component handed to generated bindings. This app's bindings need no adapters in it.
package androidx.databinding;

public interface DataBindingComponent {
}
