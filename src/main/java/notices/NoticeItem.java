/*
 * The constructor picked by entry type fixes the view type: a typing entry gives 23, a system
 * message 24.
 */
package notices;

import timeline.ChatItem;
import timeline.SystemMessageEntry;
import timeline.TypingEntry;

/** A notice row: the typing notice (view type 23) or a system message (view type 24). */
public final class NoticeItem extends ChatItem {
    public NoticeItem(TypingEntry entry) {
        super(23, entry);
    }

    public NoticeItem(SystemMessageEntry entry) {
        super(24, entry);
    }
}
