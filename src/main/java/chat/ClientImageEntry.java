/*
 * A ChatEntry that wraps one ImageMessageContent, set once by the constructor and never changed
 * afterwards.
 */
package chat;

import upload.ImageMessageContent;

/**
 * An image the client sent: its content (URL, size, delivery status).
 */
public final class ClientImageEntry implements ChatEntry {
    public final ImageMessageContent content;

    public ClientImageEntry(ImageMessageContent content) {
        this.content = content;
    }
}
