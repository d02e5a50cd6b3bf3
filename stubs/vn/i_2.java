// Stand-in for Kotlin's String.toLongOrNull (short name); forwards to text.NumberParsing.
package vn;

public final class i_2 {
    public static Long U(String value) { return text.NumberParsing.parseOrNull(value); }
}
