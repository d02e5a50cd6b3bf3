// Stand-in for Firebase's Component (short name): what a component provides, needs and how it is made.
package e8;

import java.util.Set;

public class b_2<T> {
    /** Name (null for unnamed components). */
    public final String a;
    /** Provided interfaces. */
    public final Set<Class<? super T>> b;
    /** Dependencies. */
    public final Set<components.Dependency> c;
    /** Instantiation kind. */
    public final int d;
    /** Type: 0 a single value, 1 a member of a set. */
    public final int e;
    /** Factory. */
    public final e_2 f;
    /** Published event types. */
    public final Set<Class<?>> g;

    public b_2(String a, Set<Class<? super T>> b, Set<components.Dependency> c, int d, int e, e_2 f, Set<Class<?>> g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
