// Stand-in for Kotlin's kotlin.Lazy (short name); forwards to kotlin.LazyKt.lazy.
package sk;

public final class k_2<T> {
    private final kotlin.Lazy<T> lazy;

    public k_2(kotlin.jvm.functions.Function0<? extends T> initializer) { this.lazy = kotlin.LazyKt.lazy(initializer); }

    public T getValue() { return lazy.getValue(); }
}
