/*
 * Lists the outcomes a socket can end in. Unknown, Stopped, Deleted, Blacklisted and Sanctions
 * carry no data, each has a shared INSTANCE, and each prints its own name. None of them override
 * equals, so they compare by reference. DisconnectedByServer carries a code and a message and
 * compares by value.
 */
package app.socket;

import java.util.Objects;

public abstract class SocketState {

    public static final class Unknown extends SocketState {
        public static final Unknown INSTANCE = new Unknown();

        @Override
        public final String toString() {
            return "Unknown";
        }
    }

    public static final class Stopped extends SocketState {
        public static final Stopped INSTANCE = new Stopped();

        @Override
        public final String toString() {
            return "Stopped";
        }
    }

    public static final class Deleted extends SocketState {
        public static final Deleted INSTANCE = new Deleted();

        @Override
        public final String toString() {
            return "Deleted";
        }
    }

    public static final class Blacklisted extends SocketState {
        public static final Blacklisted INSTANCE = new Blacklisted();

        @Override
        public final String toString() {
            return "Blacklisted";
        }
    }

    public static final class Sanctions extends SocketState {
        public static final Sanctions INSTANCE = new Sanctions();

        @Override
        public final String toString() {
            return "Sanctions";
        }
    }

    /**
     * Carries the server's code and message. Two instances are equal when the codes match and the
     * messages match, with Objects.equals used to compare the messages.
     */
    public static final class DisconnectedByServer extends SocketState {

        public final int code;
        public final String message;

        public DisconnectedByServer(final int code, final String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DisconnectedByServer)) return false;
            DisconnectedByServer that = (DisconnectedByServer) o;
            return code == that.code &&
                    Objects.equals(message, that.message);
        }

        @Override
        public final int hashCode() {
            // Adds the message hash to 31 times the code. For code 2 and message "a", the result
            // is 97 + 62 = 159.
            return message.hashCode() + code * 31;
        }

        @Override
        public final String toString() {
            // Prints both fields, for example DisconnectedByServer(code=2, message=a).
            return "DisconnectedByServer(" +
                    "code=" + code +
                    ", message=" + message +
                    ')';
        }
    }
}
