// Stand-in for Kotlin's CharSequence.isBlank (short name); forwards to text.StringChecks.
package vn;

public final class j_2 {
    public static boolean X(CharSequence value) { return text.StringChecks.isBlank(value); }
}
