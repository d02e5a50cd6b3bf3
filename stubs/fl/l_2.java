// Stand-in for Kotlin's kotlin.jvm.functions.Function1 (short name).
package fl;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
