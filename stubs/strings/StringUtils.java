// Stand-in for Kotlin's CharSequence.split(vararg delimiters); forwards to kotlin.text.StringsKt.
package strings;

import java.util.List;

public final class StringUtils {
    public static List<String> split(CharSequence text, String[] delimiters) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
}
