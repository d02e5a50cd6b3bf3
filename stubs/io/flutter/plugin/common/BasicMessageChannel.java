// Stand-in for Flutter's BasicMessageChannel: its message handler and the reply it sends to the Dart side.
package io.flutter.plugin.common;

/**
 * Not generic and cannot send, unlike Flutter's.
 */
public final class BasicMessageChannel {
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
