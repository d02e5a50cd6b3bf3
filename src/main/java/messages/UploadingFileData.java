/*
 * Pairs the image content being uploaded with its accompanying text; MediaItem maps both, plus the
 * content's size and status, into row values.
 */
package messages;

import upload.ImageMessageContent;

/**
 * A file the client is uploading, with the text sent along with it.
 */
public final class UploadingFileData implements Message {
    public final ImageMessageContent content;
    public final String text;

    public UploadingFileData(ImageMessageContent content, String text) {
        this.content = content;
        this.text = text;
    }
}
