/*
 * Groups the immutable timeline event type; an Event's fields are fixed once constructed, so a
 * changed event means a new instance.
 */
package events;

/** Chat events shown on the timeline. */
public final class ChatEvents {
    /** One event: its timeline time, code and text. */
    public static final class Event {
        public final long time;
        public final int code;
        public final String text;

        public Event(long time, int code, String text) {
            this.time = time;
            this.code = code;
            this.text = text;
        }
    }
}
