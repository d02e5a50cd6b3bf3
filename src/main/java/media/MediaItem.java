/*
 * Derives four LiveData values from one uploading-file LiveData with Transformations.map, so each
 * recomputes whenever a new file value is set, and only while observed. failed is true only when
 * the content's delivery status is a DeliveryStatus.Failed; any other status gives false.
 */
package media;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import messages.UploadingFileData;

import upload.DeliveryStatus;
import upload.ImageMessageContent;


/**
 * What a media row shows, each value following the uploading file: its size, whether the upload
 * failed, its content and the text sent with it.
 */
public final class MediaItem {
    public final LiveData<Long> size;
    public final LiveData<Boolean> failed;
    public final LiveData<ImageMessageContent> content;
    public final LiveData<String> text;

    public MediaItem(LiveData<UploadingFileData> file) {
        content = Transformations.map(file, data -> data.content);
        size = Transformations.map(file, data -> data.content.size);
        failed = Transformations.map(file, data -> data.content.status instanceof DeliveryStatus.Failed);
        text = Transformations.map(file, data -> data.text);
    }
}
