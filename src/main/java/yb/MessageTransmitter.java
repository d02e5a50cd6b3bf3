/*
 * Queues outgoing socket messages and drains them in FIFO order into the current Sender. send and
 * setSender are synchronized and both call flush. Draining stops at the first message the sender
 * refuses, or when the sender is null. That message stays at the head of the queue for the next
 * attempt, so messages are neither dropped nor reordered.
 */
package yb;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import java.util.ArrayDeque;

/**
 * Takes the messages the chat sends and passes them to the open socket. Messages given while no
 * socket is attached, or that the socket refuses, wait and go out in order once one is attached.
 */
public final class MessageTransmitter {
    public final ArrayDeque<SocketMessage> pending = new ArrayDeque<>();
    public Sender sender;

    public synchronized void send(SocketMessage message) {
        pending.add(message);
        flush();
    }

    /**
     * The socket service attaches itself when connected and passes null when disconnected.
     */
    public synchronized void setSender(Sender sender) {
        this.sender = sender;
        flush();
    }

    private void flush() {
        // peek and then poll mean a message is removed only after sender.send has returned true; a
        // refused message stays first in line.
        while (sender != null && !pending.isEmpty() && sender.send(pending.peek()))
            pending.poll();
    }

    public interface Sender {
        /**
         * Returns false when the message could not be sent.
         */
        boolean send(SocketMessage message);
    }
}
