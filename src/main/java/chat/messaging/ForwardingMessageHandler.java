/*
 * Socket message handler that passes each message, unchanged and without any null or content
 * checks, to a MessageDelegate's onMessage.
 */
package chat.messaging;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import fb.MessageDelegate;
import rb.SocketMessageHandler;

public final class ForwardingMessageHandler implements SocketMessageHandler {

    public final MessageDelegate delegate;

    public ForwardingMessageHandler(MessageDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handle(SocketMessage message) {
        delegate.onMessage(message);
    }
}
