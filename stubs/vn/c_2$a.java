// Stand-in for Kotlin's MatcherMatchResult.groupValues list (short name): group i of the match,
// "" for a group that took no part, as in kotlin-stdlib.
package vn;

import java.util.AbstractList;
import java.util.regex.MatchResult;

public final class c_2$a extends AbstractList<String> {
    private final MatchResult match;

    c_2$a(MatchResult match) { this.match = match; }

    @Override public int size() { return match.groupCount() + 1; }

    @Override public String get(int index) { String group = match.group(index); return group != null ? group : ""; }
}
