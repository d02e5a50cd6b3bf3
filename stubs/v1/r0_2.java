// Stand-in for the shrunk AndroidX ViewModel short name v1.r0_2: the served androidx.lifecycle.ViewModel.
package v1;

public abstract class r0_2 extends androidx.lifecycle.ViewModel {
}
