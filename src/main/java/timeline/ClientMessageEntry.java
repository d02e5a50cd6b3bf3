/*
 * Wraps one of the client's own history messages; its view type depends on the stored MIME type.
 */
package timeline;

import history.HistoryMessage;

/** The client's own message from history. */
public final class ClientMessageEntry extends SenderEntry {
    public final HistoryMessage message;

    public ClientMessageEntry(HistoryMessage message, EntryStatus status) {
        super(status);
        this.message = message;
    }

    @Override
    public String getSender() {
        return message.from;
    }

    /** An image (history stores a linked image under its MIME type) shows as the client image row. */
    @Override
    public int getViewType() {
        // Example: the type "image/png" gives 7, while "text/plain" or a null type gives 6.
        return message.type != null && message.type.startsWith("image/") ? 7 : 6;
    }

    @Override
    public SenderEntry withStatus(EntryStatus status) {
        // Keeps the message; only the place in the group changes.
        return new ClientMessageEntry(message, status);
    }
}
