package chat;

import android.util.Log;

import com.fensanix.sdk.model.pojo.message.ClientMessage;
import com.fensanix.sdk.model.pojo.message.a_2;
import com.fensanix.sdk.ui.chat.ChatViewModel;

import java.util.UUID;

import pending.PendingMessage;
import text.StringChecks;
import upload.UploadRepository;

/**
 * Sends a message once its attachment is uploaded: the file's URL, then the text typed with it.
 */
public final class ChatSendCallback implements UploadRepository.Callback {
    public final ChatViewModel viewModel;
    public final PendingMessage pendingMessage;
    public final String text;

    public ChatSendCallback(ChatViewModel viewModel, PendingMessage pendingMessage, String text) {
        this.viewModel = viewModel;
        this.pendingMessage = pendingMessage;
        this.text = text;
    }

    @Override
    public void onUploaded(PendingMessage message, String url) {
        long timestamp = System.currentTimeMillis() / 1000;
        viewModel.sendMessage(new ClientMessage(UUID.randomUUID().toString(), timestamp, message.mimeType, url, a_2.c_2.a));
        if (!StringChecks.isBlank(text)) {
            viewModel.sendMessage(new ClientMessage(UUID.randomUUID().toString(), timestamp, "text/plain", text, a_2.c_2.a));
        }
    }

    @Override
    public void onFailed(PendingMessage message, Exception error) {
        Log.w("ChatSendCallback", "Upload of " + message.name + " failed", error);
    }
}
