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

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public SenderEntry withStatus(EntryStatus status) {
        return new ClientMessageEntry(message, status);
    }
}
