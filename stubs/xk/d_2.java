// Stand-in for Kotlin's Continuation (short name): forwards to kotlin.coroutines.Continuation.
package xk;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
