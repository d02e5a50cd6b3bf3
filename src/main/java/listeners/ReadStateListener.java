/*
 * Called by ReadStateEvents.setRead with the new value, on the caller's thread.
 */
package listeners;

/**
 * Told when the chat's read flag changes.
 */
public interface ReadStateListener {
    void onReadStateChanged(boolean read);
}
