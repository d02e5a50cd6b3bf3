/*
 * An immutable value compared by all three fields. copy$default builds the next state by taking
 * each field from either the old state or the arguments, chosen by mask bits.
 */
package app.history;

import java.util.Collections;
import java.util.List;

import history.HistoryMessage;

/**
 * The chat history: messages oldest first, the read flag and the timestamp history is read up to.
 */
public final class HistoryState {
    public final List<HistoryMessage> messages;
    public final boolean read;
    public final long lastReadTimestamp;

    public HistoryState(List<HistoryMessage> messages, boolean read, long lastReadTimestamp) {
        this.messages = messages;
        this.read = read;
        this.lastReadTimestamp = lastReadTimestamp;
    }

    /**
     * Defaults form: bit 1 gives no messages, bit 2 read false, bit 4 read timestamp 0.
     */
    public HistoryState(long lastReadTimestamp, int mask) {
        // Only bit 4 is read. The messages are always the empty list and read is always false,
        // whatever the mask. For example, mask 4 with timestamp 99 gives read timestamp 0, and
        // mask 0 gives 99.
        this(Collections.emptyList(), false, (mask & 4) != 0 ? 0L : lastReadTimestamp);
    }

    /**
     * Copies state; bit 1 keeps its messages, bit 2 its read flag, bit 4 its read timestamp.
     */
    public static HistoryState copy$default(HistoryState state, List<HistoryMessage> messages, boolean read,
            long lastReadTimestamp, int mask) {
        // Example: SetReadTimestampAction passes mask 1 with a null list, so the old messages are
        // kept, while read and the timestamp come from the arguments.
        return new HistoryState((mask & 1) != 0 ? state.messages : messages, (mask & 2) != 0 ? state.read : read,
                (mask & 4) != 0 ? state.lastReadTimestamp : lastReadTimestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryState)) {
            return false;
        }
        HistoryState other = (HistoryState) o;
        return messages.equals(other.messages) && read == other.read && lastReadTimestamp == other.lastReadTimestamp;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields equals compares, so equal states hash alike.
        return (messages.hashCode() * 31 + Boolean.hashCode(read)) * 31 + Long.hashCode(lastReadTimestamp);
    }

    @Override
    public String toString() {
        return "HistoryState(messages=" + messages + ", read=" + read + ", lastReadTimestamp=" + lastReadTimestamp + ')';
    }
}
