// Stand-in for Kotlin's String.toLongOrNull; forwards to kotlin.text.StringsKt.
package text;

public final class NumberParsing {
    public static Long parseOrNull(String text) { return kotlin.text.StringsKt.toLongOrNull(text); }
}
