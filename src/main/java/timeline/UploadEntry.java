/*
 * Wraps an uploading file's content as a grouped row with view type 11.
 */
package timeline;

import upload.ImageMessageContent;

/** A file the client is uploading. */
public final class UploadEntry extends SenderEntry {
    public final ImageMessageContent content;

    public UploadEntry(ImageMessageContent content, EntryStatus status) {
        super(status);
        this.content = content;
    }

    @Override
    public String getSender() {
        // Blank like OutgoingMessageEntry, so uploads and outgoing messages compare equal by
        // sender.
        return "";
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public SenderEntry withStatus(EntryStatus status) {
        return new UploadEntry(content, status);
    }
}
