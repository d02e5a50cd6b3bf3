package format;

import collections.CollectionUtils;
import strings.StringUtils;

/**
 * Name formatting for the chat header: an agent's short name is the first word of the name.
 */
public final class TextUtils {
    public static String shortName(String name) {
        return CollectionUtils.first(StringUtils.split(name, new String[]{" "}));
    }
}
