// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its shortened member names; each forwards to it.
package gl;

public class Intrinsics {
    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

    /** Checks an expression value is not null (checkNotNullExpressionValue). */
    public static void e(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** Checks a parameter is not null (checkNotNullParameter). */
    public static void f(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }
}
