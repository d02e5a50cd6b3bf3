// Stand-in for Kotlin's kotlin.text.MatcherMatchResult (short name; the real one is internal to
// kotlin-stdlib): the match a Matcher has just found in its input.
package vn;

import java.util.regex.Matcher;

public final class c_2 {
    private final Matcher matcher;

    public c_2(Matcher matcher, CharSequence input) { this.matcher = matcher; }

    /** groupValues */
    public c_2$a a() { return new c_2$a(matcher.toMatchResult()); }
}
