/*
 * Wraps a socket message as a timeline entry with no sender, so it takes no part in sender
 * grouping.
 */
package timeline;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

/** A system message from the socket, shown as a notice. */
public final class SystemMessageEntry implements TimelineEntry {
    public final SocketMessage message;

    public SystemMessageEntry(SocketMessage message) {
        this.message = message;
    }
}
