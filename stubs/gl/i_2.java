// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (short name); e and f come from gl.Intrinsics.
package gl;

public class i_2 extends Intrinsics {
    /** areEqual */
    public static boolean a(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

    /** checkNotNull */
    public static void c(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
}
