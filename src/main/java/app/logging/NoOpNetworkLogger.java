/*
 * Implements every NetworkLogger callback without recording anything. pong, sent and received
 * still reject a null message, as LogEventSender does. Swapping one implementation for the other
 * therefore keeps the same null behaviour for those three calls.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import java.net.URI;

public final class NoOpNetworkLogger implements NetworkLogger {
    @Override
    public final void ping() {
    }

    @Override
    public final void pong(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public final void sent(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public final void received(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void connecting(URI uri) {
    }

    @Override
    public final void onDisconnected(int code, String reason) {
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void loadConfig(String url) {
    }
}
