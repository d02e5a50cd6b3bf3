// Stand-in for the shrunk fragment view lifecycle owner r1.r0_2 that hosts hand to item delegates:
// a lifecycle owner (v1.n_2, the served androidx.lifecycle.LifecycleOwner).
package r1;

public interface r0_2 extends v1.n_2 {
}
