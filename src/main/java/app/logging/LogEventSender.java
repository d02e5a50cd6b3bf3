/*
 * Turns each network callback into the matching LogEvent and passes it to the repository. A single
 * AtomicLong shared by all nine methods numbers the events across every kind, so each call that
 * gets as far as creating an event takes a distinct id, even when callbacks arrive on several
 * threads.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import java.net.URI;
import java.util.concurrent.atomic.AtomicLong;

public final class LogEventSender implements NetworkLogger {
    public final AtomicLong counter;
    public final LogsRepository logsRepository;

    public LogEventSender(LogsRepository logsRepository) {
        Intrinsics.checkNotNullParameter(logsRepository, "logsRepository");
        this.logsRepository = logsRepository;
        this.counter = new AtomicLong(0);
    }

    @Override
    public final void ping() {
        // getAndIncrement returns the old value, so the first event logged has id 0 and the
        // counter moves on to 1.
        this.logsRepository.add(new LogEvent.PingEvent(this.counter.getAndIncrement()));
    }

    @Override
    public final void pong(String message) {
        // A null message throws here, before the counter is touched, so a rejected call uses up no
        // id.
        Intrinsics.checkNotNullParameter(message, "message");
        this.logsRepository.add(new LogEvent.PongEvent(this.counter.getAndIncrement(), message));
    }

    @Override
    public final void sent(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.logsRepository.add(new LogEvent.SentEvent(this.counter.getAndIncrement(), message));
    }

    @Override
    public final void received(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.logsRepository.add(new LogEvent.ReceivedEvent(this.counter.getAndIncrement(), message));
    }

    @Override
    public final void onConnected() {
        this.logsRepository.add(new LogEvent.ConnectedEvent(this.counter.getAndIncrement()));
    }

    @Override
    public final void connecting(URI uri) {
        // connecting, onDisconnected, onError and loadConfig pass their arguments on without a
        // check, so a null reaches the event unchanged.
        this.logsRepository.add(new LogEvent.ConnectingEvent(this.counter.getAndIncrement(), uri));
    }

    @Override
    public final void onDisconnected(int code, String reason) {
        this.logsRepository.add(new LogEvent.DisconnectedEvent(this.counter.getAndIncrement(), code, reason));
    }

    @Override
    public final void onError(Throwable error) {
        this.logsRepository.add(new LogEvent.ErrorEvent(this.counter.getAndIncrement(), error));
    }

    @Override
    public final void loadConfig(String url) {
        this.logsRepository.add(new LogEvent.LoadConfigEvent(this.counter.getAndIncrement(), url));
    }
}
