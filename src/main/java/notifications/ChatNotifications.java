/*
 * A shared static list of weak references; a reference can clear at any garbage collection, so
 * readers must skip entries whose get returns null.
 */
package notifications;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import chat.ChatNotificationCallback;

/**
 * The host's notification-permission listeners, held weakly so a registered listener does not
 * outlive its owner.
 */
public final class ChatNotifications {
    public static final ArrayList<WeakReference<ChatNotificationCallback>> listeners = new ArrayList<>();

    private ChatNotifications() {
    }
}
