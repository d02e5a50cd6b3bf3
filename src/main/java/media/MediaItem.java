package media;

import androidx.lifecycle.LiveData;

import messages.UploadingFileData;

import upload.DeliveryStatus;
import upload.ImageMessageContent;

import v1.p0_2;
import v1.t_2;

/**
 * What a media row shows, each value following the uploading file: its size, whether the upload
 * failed, its content and the text sent with it.
 */
public final class MediaItem {
    public final t_2<Long> size;
    public final t_2<Boolean> failed;
    public final t_2<ImageMessageContent> content;
    public final t_2<String> text;

    public MediaItem(LiveData<UploadingFileData> file) {
        content = p0_2.a(file, data -> data.content);
        size = p0_2.a(file, data -> data.content.size);
        failed = p0_2.a(file, data -> data.content.status instanceof DeliveryStatus.Failed);
        text = p0_2.a(file, data -> data.text);
    }
}
