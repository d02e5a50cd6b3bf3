/*
 * Callback contract, called once per incoming socket message of its kind.
 */
package rb;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

/**
 * Handles one kind of incoming socket message.
 */
public interface SocketMessageHandler {
    void handle(SocketMessage message);
}
