// Stand-in for Kotlin's CharSequence.isBlank; forwards to kotlin.text.StringsKt.
package text;

public final class StringChecks {
    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
}
