package events;

import kotlin.jvm.internal.Intrinsics;

import oc.g_2;
import oc.i_2;
import oc.k_2;

/**
 * Each constructor tags its item with a fixed view type: 8, 5 or 17.
 */
public final class EventItem extends oc.c_2 {
    public EventItem(i_2 messageItem) {
        super(8, messageItem);
        Intrinsics.checkNotNullParameter(messageItem, "message");
    }

    public EventItem(g_2 eventItem) {
        super(5, eventItem);
    }

    public EventItem(k_2 ratingItem) {
        super(17, ratingItem);
    }
}
