package utils;

import java.util.regex.Pattern;

/**
 * Patterns for links in message text. Group 2 of linkPattern is the link itself.
 */
public final class LinkPatterns {
    public static final sk.k_2<Pattern> linkPattern = new sk.k_2<>(() -> Pattern.compile("(^|\\s)(https?://\\S+)"));

    private LinkPatterns() {
    }
}
