/*
 * Wraps a client message being sent as a grouped row with view type 6, the same type as a
 * non-image ClientMessageEntry.
 */
package timeline;

import com.fensanix.sdk.model.pojo.message.ClientMessage;

/** A message the client is sending or about to send. */
public final class OutgoingMessageEntry extends SenderEntry {
    public final ClientMessage message;

    public OutgoingMessageEntry(ClientMessage message, EntryStatus status) {
        super(status);
        this.message = message;
    }

    @Override
    public String getSender() {
        // Always blank, like UploadEntry, so the two compare equal by sender.
        return "";
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public SenderEntry withStatus(EntryStatus status) {
        return new OutgoingMessageEntry(message, status);
    }
}
