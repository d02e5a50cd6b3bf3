// Stand-in for Kotlin's kotlin.Pair (short name) whose first and second are read as fields a and b.
package sk;

public final class g_2<A, B> {
    public final A a;
    public final B b;

    public g_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
