/*
 * Holds a link pattern compiled lazily on first access, so it is built at most once and only if it
 * is used.
 */
package utils;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Patterns for links in message text. Group 2 of linkPattern is the link itself.
 */
public final class LinkPatterns {
    /**
     * A link only matches at the start of the text or after whitespace. Because \S+ stops only at
     * whitespace, any trailing punctuation becomes part of group 2.
     */
    public static final Lazy<Pattern> linkPattern = LazyKt.lazy(() -> Pattern.compile("(^|\\s)(https?://\\S+)"));

    private LinkPatterns() {
    }
}
