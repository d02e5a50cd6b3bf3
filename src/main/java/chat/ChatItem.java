/*
 * Starts the LiveData with the given content, so observers get a value at once; later setValue
 * calls replace it.
 */
package chat;

import androidx.lifecycle.MutableLiveData;

import upload.ImageMessageContent;

/**
 * An image message as its binding shows it: the content, which changes while it is sent.
 */
public final class ChatItem {
    public final MutableLiveData<ImageMessageContent> source;

    public ChatItem(ImageMessageContent content) {
        this.source = new MutableLiveData<>(content);
    }
}
