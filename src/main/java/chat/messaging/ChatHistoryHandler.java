/*
 * A SocketMessageHandler writing frame ids into one ChatSource as the last history id; each frame
 * with an id overwrites the previous value, so the latest such frame wins.
 */
package chat.messaging;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import hb.ChatSource;

import rb.SocketMessageHandler;

/**
 * Stores message.id as the last history message received; a message without it changes nothing.
 */
public final class ChatHistoryHandler implements SocketMessageHandler {
    public final ChatSource dataSource;

    public ChatHistoryHandler(ChatSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void handle(SocketMessage message) {
        if (message.id != null)
            dataSource.setLastHistoryId(message.id);
    }
}
