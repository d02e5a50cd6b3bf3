/*
 * A single callback with no arguments; the implementer decides how to ask.
 */
package chat;

/**
 * Told when the chat wants the notification permission, so a host app can ask for it itself.
 */
public interface ChatNotificationCallback {
    void onPermissionRequest();
}
