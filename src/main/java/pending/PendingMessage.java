/*
 * Plain value holder for a file chosen to go with the next message; its four fields are set once
 * in the constructor and never change.
 */
package pending;

import android.net.Uri;

/**
 * A file attached to the next message: it is uploaded when the message is sent.
 */
public final class PendingMessage {
    public final Uri uri;
    public final String name;
    public final long size;
    public final String mimeType;

    public PendingMessage(Uri uri, String name, long size, String mimeType) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
    }
}
