/*
 * A static helper that splits a dotted message id into two longs.
 */
package common;

import kotlin.Pair;

/**
 * Text helpers of the SDK.
 */
public final class TextUtils {
    private TextUtils() {
    }

    /**
     * Splits a message id "seconds.sequence" into its two numbers; a missing or empty part is 0.
     */
    public static Pair<Long, Long> splitTimestamp(String id) {
        // "12.5" gives (12, 5), "7" gives (7, 0) and "12." gives (12, 0). "1.2.3" throws
        // NumberFormatException on "2.3".
        int dot = id.indexOf('.');
        String seconds = dot < 0 ? id : id.substring(0, dot);
        String sequence = dot < 0 ? "" : id.substring(dot + 1);
        return new Pair<>(toLong(seconds), toLong(sequence));
    }

    private static Long toLong(String part) {
        return part.isEmpty() ? 0L : Long.parseLong(part);
    }
}
