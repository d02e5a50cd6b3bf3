package chat.messaging;

import androidx.annotation.NonNull;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import kotlin.text.StringsKt;

import typing.TypingRepository;
import rb.SocketMessageHandler;

// Implementation of data handler for agent typing indication
public final class TypingHandler implements SocketMessageHandler {
    public final TypingRepository typingRepository;

    public TypingHandler(@NonNull TypingRepository typingRepository) {
        this.typingRepository = typingRepository;
    }


    @Override
    public void handle(@NonNull SocketMessage message) {
        String id = message.id;
        if (id == null )
            return;

        // A null result from toLongOrNull drops the message, so startTyping always receives a non-null
        // Long.
        Long agentId = StringsKt.toLongOrNull(id);
        if (agentId == null )
            return;

        typingRepository.startTyping(agentId, message.data == null ? "" : message.data);
    }
}
