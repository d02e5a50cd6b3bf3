package upload;

/** A file message being uploaded: its URL, size in bytes, delivery status and timeline time. */
public final class ImageMessageContent {
    public final String url;
    public final long size;
    public final DeliveryStatus status;
    public final long time;

    public ImageMessageContent(String url, long size, DeliveryStatus status, long time) {
        this.url = url;
        this.size = size;
        this.status = status;
        this.time = time;
    }
}
