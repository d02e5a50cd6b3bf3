/*
 * Implemented by MessageHandler, which routes each message by its type.
 */
package fb;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

/**
 * Receives socket messages that a handler passes on.
 */
public interface MessageDelegate {
    void onMessage(SocketMessage message);
}
