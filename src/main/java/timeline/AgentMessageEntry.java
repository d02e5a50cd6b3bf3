/*
 * Wraps an agent's history message as a grouped timeline row with view type 8.
 */
package timeline;

import history.HistoryMessage;

/** An agent's message from history; latest is set for the last history message. */
public final class AgentMessageEntry extends SenderEntry implements oc.AgentMessageRowEntry {
    public final HistoryMessage message;
    public final boolean latest;

    public AgentMessageEntry(HistoryMessage message, EntryStatus status, boolean latest) {
        super(status);
        this.message = message;
        this.latest = latest;
    }

    @Override
    public String getSender() {
        // The sender is the message's from field, the value that grouping compares.
        return message.from;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    @Override
    public SenderEntry withStatus(EntryStatus status) {
        // Keeps message and latest; only the place in the group changes.
        return new AgentMessageEntry(message, status, latest);
    }
}
