// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (short name).
package gl;

public abstract class k_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public k_2(int arity) { super(arity); }
}
