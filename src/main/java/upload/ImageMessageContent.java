/*
 * Immutable description of one file message, so a status change means building a new instance.
 */
package upload;

/**
 * A file message being uploaded: its URL, size in bytes, delivery status, timeline time and the
 * text sent with it (null for none).
 */
public final class ImageMessageContent {
    public final String url;
    public final long size;
    /**
     * Fixed per instance; DeliveryStatus lists the cases.
     */
    public final DeliveryStatus status;
    public final long time;
    public final String text;

    public ImageMessageContent(String url, long size, DeliveryStatus status, long time) {
        // The four-argument form sends no text, so text becomes null.
        this(url, size, status, time, null);
    }

    public ImageMessageContent(String url, long size, DeliveryStatus status, long time, String text) {
        this.url = url;
        this.size = size;
        this.status = status;
        this.time = time;
        this.text = text;
    }
}
