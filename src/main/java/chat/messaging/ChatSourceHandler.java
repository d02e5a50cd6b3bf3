/*
 * A SocketMessageHandler writing frame ids into one ChatSource as its chat id; each later frame
 * that carries an id replaces the stored one, so the latest such frame wins.
 */
package chat.messaging;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import hb.ChatSource;

import rb.SocketMessageHandler;

/**
 * Stores the chat id the server names in message.id; a message without it changes nothing.
 */
public final class ChatSourceHandler implements SocketMessageHandler {
    public final ChatSource dataSource;

    public ChatSourceHandler(ChatSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void handle(SocketMessage message) {
        if (message.id != null)
            dataSource.setChatId(message.id);
    }
}
