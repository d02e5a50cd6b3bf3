/*
 * Routes each incoming socket message by its type string through a type-to-handler map, such as
 * the one HandlerBinding builds; a type with no entry, or a null handler, is silently ignored.
 * Handling runs on the thread that delivers the message.
 */
package nb;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import fb.MessageDelegate;

import java.util.Map;

import rb.SocketMessageHandler;

/**
 * Hands each socket message to the handler registered for its type; other types are dropped.
 */
public final class MessageHandler implements MessageDelegate {
    public final Map<String, SocketMessageHandler> handlers;

    public MessageHandler(Map<String, SocketMessageHandler> handlers) {
        this.handlers = handlers;
    }

    @Override
    public void onMessage(SocketMessage message) {
        SocketMessageHandler handler = handlers.get(message.type);
        if (handler != null)
            handler.handle(message);
    }
}
