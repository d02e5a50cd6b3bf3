/*
 * Splits on single spaces and keeps the first piece: "Support Team" gives "Support", while an
 * empty or space-led name gives "".
 */
package format;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Name formatting for the chat header: an agent's short name is the first word of the name.
 */
public final class TextUtils {
    public static String shortName(String name) {
        return CollectionsKt.first(StringsKt.split(name, new String[]{" "}, false, 0));
    }
}
