/*
 * Callbacks for the connection lifecycle and message traffic; LogEventSender records each one as a
 * LogEvent, and NoOpNetworkLogger discards them.
 */
package app.logging;

import java.net.URI;

public interface NetworkLogger {
    void connecting(URI uri);

    void loadConfig(String url);

    void onConnected();

    void onDisconnected(int code, String reason);

    void onError(Throwable error);

    void ping();

    void pong(String message);

    void received(String message);

    void sent(String message);
}
