/*
 * An upload callback bound to one pending file and the text typed with it. Progress and failure
 * replace the file's entry in the view model's uploads map, keyed by the file's URI. Success
 * removes that entry and sends one or two new client messages stamped with the current time.
 */
package chat;

import android.util.Log;

import com.fensanix.sdk.model.pojo.message.ClientMessage;
import com.fensanix.sdk.model.pojo.message.MessageStatus;
import com.fensanix.sdk.ui.chat.ChatViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;


import kotlin.text.StringsKt;

import pending.PendingMessage;
import upload.DeliveryStatus;
import upload.ImageMessageContent;
import upload.UploadRepository;

/**
 * Sends a message once its attachment is uploaded: the file's URL, then the text typed with it.
 */
public final class ChatSendCallback implements UploadRepository.Callback {
    public final ChatViewModel viewModel;
    public final PendingMessage pendingMessage;
    public final String text;
    /**
     * Seconds, not milliseconds: divided by 1000, like the message timestamps.
     */
    public final long startTime = System.currentTimeMillis() / 1000;

    public ChatSendCallback(ChatViewModel viewModel, PendingMessage pendingMessage, String text) {
        this.viewModel = viewModel;
        this.pendingMessage = pendingMessage;
        this.text = text;
    }

    @Override
    public void onProgress(long uploaded) {
        showUpload(new DeliveryStatus.Progress(uploaded));
    }

    @Override
    public void onUploaded(String url) {
        // The upload entry is removed before the messages are sent, leaving the sent messages to
        // show the file.
        showUpload(null);
        long timestamp = System.currentTimeMillis() / 1000;
        viewModel.sendMessage(new ClientMessage(UUID.randomUUID().toString(), timestamp, pendingMessage.mimeType, url, MessageStatus.Sending.INSTANCE));
        // Blank text, for example spaces only, sends no second message. Both messages share one
        // timestamp, and the file is sent first.
        if (!StringsKt.isBlank(text)) {
            viewModel.sendMessage(new ClientMessage(UUID.randomUUID().toString(), timestamp, "text/plain", text, MessageStatus.Sending.INSTANCE));
        }
    }

    @Override
    public void onFailed(Exception error) {
        Log.w("ChatSendCallback", "Upload of " + pendingMessage.name + " failed", error);
        // getMessage may be null, so Failed can carry no reason.
        showUpload(new DeliveryStatus.Failed(error.getMessage()));
    }

    /**
     * Shows the file in the timeline with its upload state and the text typed with it, at the time
     * the upload started; a null status removes it.
     */
    private void showUpload(DeliveryStatus status) {
        viewModel.updateState(chat -> {
            // Copies the map rather than editing the current one, so the old Uploads object is
            // never changed.
            Map<String, ImageMessageContent> uploads = new HashMap<>(chat.uploads.items);
            if (status == null) {
                uploads.remove(pendingMessage.uri.toString());
            } else {
                uploads.put(pendingMessage.uri.toString(), new ImageMessageContent(pendingMessage.uri.toString(), pendingMessage.size, status, startTime, text));
            }
            chat.uploads = new ChatViewModel.Uploads(uploads);
            return chat;
        });
    }
}
