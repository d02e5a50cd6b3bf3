/*
 * Stores the read flag in a static volatile and pushes each change to the registered listener, if
 * any, on the caller's thread.
 */
package events;

import listeners.ReadStateListener;

/**
 * The chat's read flag, published to the one listener the host registers.
 */
public final class ReadStateEvents {
    public static volatile ReadStateListener listener;
    public static volatile boolean read;

    private ReadStateEvents() {
    }

    public static void setRead(boolean value) {
        read = value;
        // Read once into a local, so a listener cleared between check and call is never called as
        // null.
        ReadStateListener current = listener;
        if (current != null) {
            current.onReadStateChanged(value);
        }
    }
}
