/*
 * Timeline item that wraps a row entry and tags it with a view type: 8 for agent messages, 5 for
 * events and 17 for rating prompts.
 */
package events;

import kotlin.jvm.internal.Intrinsics;

import oc.AgentMessageRowEntry;
import oc.EventRowEntry;
import oc.RatingRowEntry;

import timeline.ChatItem;

public final class EventItem extends ChatItem {
    public EventItem(AgentMessageRowEntry message) {
        super(8, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public EventItem(EventRowEntry event) {
        super(5, event);
    }

    public EventItem(RatingRowEntry prompt) {
        super(17, prompt);
    }
}
