/*
 * Describes the state of a connection as one of seven subclasses. Closed, Idle, Connecting,
 * Connected and Reconnecting carry no data and each exposes a shared INSTANCE. Because these do
 * not override equals, they compare by reference. Disconnected and Error carry a reconnect time
 * and a seconds count, and they compare by value.
 */
package app.connection;

public abstract class ConnectionState {

    public static final class Closed extends ConnectionState {
        public static final Closed INSTANCE = new Closed();
    }

    public static final class Idle extends ConnectionState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Connecting extends ConnectionState {
        public static final Connecting INSTANCE = new Connecting();
    }

    public static final class Connected extends ConnectionState {
        public static final Connected INSTANCE = new Connected();
    }

    /**
     * Two Disconnected values are equal when both longs match. withSeconds keeps timeToReconnect
     * and replaces only seconds, returning a new object, so the original stays unchanged.
     */
    public static final class Disconnected extends ConnectionState {

        public final long timeToReconnect;
        public final long seconds;

        /**
         * Without a seconds argument, seconds starts at 0.
         */
        public Disconnected(final long timeToReconnect) {
            this(timeToReconnect, 0);
        }

        public Disconnected(final long timeToReconnect, final long seconds) {
            this.timeToReconnect = timeToReconnect;
            this.seconds = seconds;
        }

        public static Disconnected withSeconds(final Disconnected disconnected, final long seconds) {
            return new Disconnected(disconnected.timeToReconnect, seconds);
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof Disconnected)) return false;

            final Disconnected that = (Disconnected) o;

            if (timeToReconnect != that.timeToReconnect) return false;
            return seconds == that.seconds;
        }

        @Override
        public final int hashCode() {
            // Each long is folded to an int by XORing its high and low halves. For timeToReconnect
            // 5 and seconds 3 the steps are 5, then 31*5+3 = 158.
            int result = (int) (timeToReconnect ^ (timeToReconnect >>> 32));
            result = 31 * result + (int) (seconds ^ (seconds >>> 32));
            return result;
        }

        @Override
        public final String toString() {
            return "Disconnected(" +
                    "timeToReconnect=" + timeToReconnect +
                    ", seconds=" + seconds +
                    ')';
        }
    }

    /**
     * Error has the same fields, equality and hashing as Disconnected. Error(5, 3) also hashes to
     * 158, but instanceof keeps it from equalling Disconnected(5, 3).
     */
    public static final class Error extends ConnectionState {

        public final long timeToReconnect;
        public final long seconds;

        public Error(final long timeToReconnect, final long seconds) {
            this.timeToReconnect = timeToReconnect;
            this.seconds = seconds;
        }

        /**
         * Only seconds changes. The reconnect time is carried over from the given error.
         */
        public static Error withSeconds(Error error, long seconds) {
            return new Error(error.timeToReconnect, seconds);
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof Error)) return false;

            final Error error = (Error) o;

            if (timeToReconnect != error.timeToReconnect) return false;
            return seconds == error.seconds;
        }

        @Override
        public final int hashCode() {
            int result = (int) (timeToReconnect ^ (timeToReconnect >>> 32));
            result = 31 * result + (int) (seconds ^ (seconds >>> 32));
            return result;
        }

        @Override
        public final String toString() {
            return "Error(" +
                    "timeToReconnect=" + timeToReconnect +
                    ", seconds=" + seconds +
                    ')';
        }
    }

    public static final class Reconnecting extends ConnectionState {
        public static final Reconnecting INSTANCE = new Reconnecting();
    }
}
