// Stand-in for the shrunk AndroidX LifecycleOwner short name v1.n_2: the served
// androidx.lifecycle.LifecycleOwner.
package v1;

public interface n_2 extends androidx.lifecycle.LifecycleOwner {
}
