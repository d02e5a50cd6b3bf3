/*
 * Log entries for one network connection, written as nested immutable value classes, one for each
 * kind of callback. Every entry holds a sequence id from the caller and a wall-clock timestamp
 * that System.currentTimeMillis gives in its constructor. The timestamp takes part in equals and
 * hashCode, so two entries match only when they have the same fields and were built within the
 * same millisecond. Each class prints as Kind(id=..., ts=..., extra fields). It hashes those
 * fields in the same order with a multiplier of 31, folding each long by xoring its upper and
 * lower halves.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import java.net.URI;

/**
 * Holds no state and no methods of its own; it is the common type that LogsRepository stores and
 * LogEventSender creates.
 */
public abstract class LogEvent {

    /**
     * Logged when a connection is established; the id and timestamp are its only data.
     */
    public static final class ConnectedEvent extends LogEvent {
        public final long id;
        public final long timestamp;

        /**
         * The id is stored as given; nothing here checks it for uniqueness or sign.
         */
        public ConnectedEvent(long id) {
            this.id = id;
            this.timestamp = System.currentTimeMillis();
        }

        @Override
        public final String toString() {
            // Prints as Connected(id=5, ts=...), with the timestamp in milliseconds since the
            // epoch.
            StringBuilder sb = new StringBuilder("Connected(id=");
            sb.append(this.id);
            sb.append(", ts=");
            sb.append(this.timestamp);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConnectedEvent)) {
                return false;
            }
            ConnectedEvent connectedEvent = (ConnectedEvent) obj;
            // Both longs must match exactly; there is no tolerance on the timestamp.
            if (this.id == connectedEvent.id && this.timestamp == connectedEvent.timestamp) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            long id = this.id;
            long ts = this.timestamp;
            // Equal to 31 * Long.hashCode(id) + Long.hashCode(ts); for id 1 and ts 0 that is 31 *
            // 1 + 0 = 31.
            return ((int) (ts ^ (ts >>> 32))) + (((int) (id ^ (id >>> 32))) * 31);
        }
    }

    /**
     * Logged when an attempt to connect to uri begins.
     */
    public static final class ConnectingEvent extends LogEvent {
        public final long id;

        public final URI uri;
        public final long timestamp;

        public ConnectingEvent(long id, URI uri) {
            this.id = id;
            this.timestamp = System.currentTimeMillis();
            this.uri = uri;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Connecting(id=");
            sb.append(this.id);
            sb.append(", ts=");
            sb.append(this.timestamp);
            sb.append(", uri=");
            // A null uri prints as the text null, since StringBuilder.append(Object) writes it
            // that way.
            sb.append(this.uri);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConnectingEvent)) {
                return false;
            }
            ConnectingEvent connectingEvent = (ConnectingEvent) obj;
            if (this.id != connectingEvent.id) {
                return false;
            }
            if (this.timestamp != connectingEvent.timestamp) {
                return false;
            }
            // Intrinsics.areEqual compares with equals and treats two nulls as equal.
            if (!Intrinsics.areEqual(this.uri, connectingEvent.uri)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long id = this.id;
            long ts = this.timestamp;
            // For id 1 and ts 2 this is (31 * 1 + 2) * 31 = 1023, plus uri.hashCode(), so uri must
            // be non-null when the event is hashed.
            return this.uri.hashCode() + (((((int) (id ^ (id >>> 32))) * 31) + ((int) (ts ^ (ts >>> 32)))) * 31);
        }
    }

    /**
     * Logged when the connection closes, with the close code and reason text; the constructor
     * takes the code before the reason.
     */
    public static final class DisconnectedEvent extends LogEvent {
        public final long id;

        public final String reason;
        public final int code;
        public final long timestamp;

        public DisconnectedEvent(long id, int code, String reason) {
            this.id = id;
            this.timestamp = System.currentTimeMillis();
            this.code = code;
            this.reason = reason;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Disconnected(id=");
            sb.append(this.id);
            sb.append(", ts=");
            sb.append(this.timestamp);
            sb.append(", code=");
            sb.append(this.code);
            sb.append(", reason=");
            sb.append(this.reason);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DisconnectedEvent)) {
                return false;
            }
            DisconnectedEvent disconnectedEvent = (DisconnectedEvent) obj;
            if (this.id != disconnectedEvent.id) {
                return false;
            }
            if (this.timestamp != disconnectedEvent.timestamp) {
                return false;
            }
            if (this.code != disconnectedEvent.code) {
                return false;
            }
            if (!Intrinsics.areEqual(this.reason, disconnectedEvent.reason)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long id = this.id;
            long ts = this.timestamp;
            // For id 0, ts 0 and code 1000 this is ((0 * 31 + 0) * 31 + 1000) * 31 = 31000, plus
            // reason.hashCode(), so reason must be non-null when hashing.
            return this.reason.hashCode() + (((((((int) (id ^ (id >>> 32))) * 31) + ((int) (ts ^ (ts >>> 32)))) * 31) + this.code) * 31);
        }
    }

    /**
     * Logged for a failure and keeps the Throwable it was given.
     */
    public static final class ErrorEvent extends LogEvent {

        public final Throwable cause;
        public final long id;
        public final long timestamp;

        public ErrorEvent(long id, Throwable cause) {
            this.id = id;
            this.timestamp = System.currentTimeMillis();
            this.cause = cause;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Error(id=");
            sb.append(this.id);
            sb.append(", ts=");
            sb.append(this.timestamp);
            sb.append(", cause=");
            // Appends the Throwable's own toString, which for a plain Throwable is its class name
            // and message.
            sb.append(this.cause);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorEvent)) {
                return false;
            }
            ErrorEvent errorEvent = (ErrorEvent) obj;
            if (this.id != errorEvent.id) {
                return false;
            }
            if (this.timestamp != errorEvent.timestamp) {
                return false;
            }
            // Throwable does not override equals, so unless cause's class does, two events match
            // only when they hold the very same Throwable instance.
            if (!Intrinsics.areEqual(this.cause, errorEvent.cause)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long id = this.id;
            long ts = this.timestamp;
            // i is 31 * hash(id) + hash(ts), the same value ConnectedEvent returns; the cause is
            // then added after multiplying i by 31.
            int i = ((int) (ts ^ (ts >>> 32))) + (((int) (id ^ (id >>> 32))) * 31);
            return this.cause.hashCode() + (i * 31);
        }
    }

    /**
     * Logged for a configuration load from url.
     */
    public static final class LoadConfigEvent extends LogEvent {
        public final long id;

        public final String url;
        public final long timestamp;

        public LoadConfigEvent(long id, String url) {
            this.id = id;
            this.timestamp = System.currentTimeMillis();
            this.url = url;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("LoadConfig(id=");
            sb.append(this.id);
            sb.append(", ts=");
            sb.append(this.timestamp);
            sb.append(", url=");
            sb.append(this.url);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadConfigEvent)) {
                return false;
            }
            LoadConfigEvent loadConfigEvent = (LoadConfigEvent) obj;
            if (this.id != loadConfigEvent.id) {
                return false;
            }
            if (this.timestamp != loadConfigEvent.timestamp) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, loadConfigEvent.url)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long id = this.id;
            long ts = this.timestamp;
            // Same layout as ConnectingEvent with url in place of uri; url must be non-null when
            // hashing.
            return this.url.hashCode() + (((((int) (id ^ (id >>> 32))) * 31) + ((int) (ts ^ (ts >>> 32)))) * 31);
        }
    }

    /**
     * Logged for an outgoing ping; unlike PongEvent, it takes no message.
     */
    public static final class PingEvent extends LogEvent {
        public final long id;

        public final String message;
        public final long timestamp;

        public PingEvent(long id) {
            this.id = id;
            this.timestamp = System.currentTimeMillis();
            // Set to a single space, so the text ends in "message= )" and every ping has the same
            // message hash, leaving only id and ts to tell pings apart.
            this.message = " ";
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Ping(id=");
            sb.append(this.id);
            sb.append(", ts=");
            sb.append(this.timestamp);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PingEvent)) {
                return false;
            }
            PingEvent pingEvent = (PingEvent) obj;
            if (this.id != pingEvent.id) {
                return false;
            }
            if (this.timestamp != pingEvent.timestamp) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, pingEvent.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long id = this.id;
            long ts = this.timestamp;
            return this.message.hashCode() + (((((int) (id ^ (id >>> 32))) * 31) + ((int) (ts ^ (ts >>> 32)))) * 31);
        }
    }

    /**
     * Logged for a pong, with the text it carried.
     */
    public static final class PongEvent extends LogEvent {
        public final long id;

        public final String message;
        public final long timestamp;

        public PongEvent(long id, String message) {
            // The check runs first, so a null message throws before the timestamp is read. Message
            // is then never null, which hashCode relies on.
            Intrinsics.checkNotNullParameter(message, "message");
            this.id = id;
            this.timestamp = System.currentTimeMillis();
            this.message = message;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Pong(id=");
            sb.append(this.id);
            sb.append(", ts=");
            sb.append(this.timestamp);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PongEvent)) {
                return false;
            }
            PongEvent pongEvent = (PongEvent) obj;
            if (this.id != pongEvent.id) {
                return false;
            }
            if (this.timestamp != pongEvent.timestamp) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, pongEvent.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long id = this.id;
            long ts = this.timestamp;
            return this.message.hashCode() + (((((int) (id ^ (id >>> 32))) * 31) + ((int) (ts ^ (ts >>> 32)))) * 31);
        }
    }

    /**
     * Logged for an incoming message; it has the same fields and checks as PongEvent.
     */
    public static final class ReceivedEvent extends LogEvent {
        public final long id;

        public final String message;
        public final long timestamp;

        public ReceivedEvent(long id, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.id = id;
            this.timestamp = System.currentTimeMillis();
            this.message = message;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Received(id=");
            sb.append(this.id);
            sb.append(", ts=");
            sb.append(this.timestamp);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The exact-class test means a Received entry and a Sent entry with the same fields
            // are still unequal.
            if (!(obj instanceof ReceivedEvent)) {
                return false;
            }
            ReceivedEvent receivedEvent = (ReceivedEvent) obj;
            if (this.id != receivedEvent.id) {
                return false;
            }
            if (this.timestamp != receivedEvent.timestamp) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, receivedEvent.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long id = this.id;
            long ts = this.timestamp;
            return this.message.hashCode() + (((((int) (id ^ (id >>> 32))) * 31) + ((int) (ts ^ (ts >>> 32)))) * 31);
        }
    }

    /**
     * Logged for an outgoing message; its layout matches ReceivedEvent.
     */
    public static final class SentEvent extends LogEvent {
        public final long id;

        public final String message;
        public final long timestamp;

        public SentEvent(long id, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.id = id;
            this.timestamp = System.currentTimeMillis();
            this.message = message;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Sent(id=");
            sb.append(this.id);
            sb.append(", ts=");
            sb.append(this.timestamp);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SentEvent)) {
                return false;
            }
            SentEvent sentEvent = (SentEvent) obj;
            if (this.id != sentEvent.id) {
                return false;
            }
            if (this.timestamp != sentEvent.timestamp) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, sentEvent.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long id = this.id;
            long ts = this.timestamp;
            // For id 2 and ts 0 this is (31 * 2 + 0) * 31 = 1922, plus message.hashCode().
            return this.message.hashCode() + (((((int) (id ^ (id >>> 32))) * 31) + ((int) (ts ^ (ts >>> 32)))) * 31);
        }
    }
}
