package history;

import com.fensanix.sdk.model.pojo.message.MessageStatus;

import common.TextUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryMessage {
    public final String data;

    public final String from;
    public final String id;
    public final long sequence;
    public final MessageStatus status;
    public final long timestamp;
    public final String type;

    public HistoryMessage(String id, String type, String from, String data, MessageStatus status) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.type = type;
        this.from = from;
        this.data = data;
        this.status = status;
        // Timestamp and sequence both come from the id, from the first and second parts of the
        // pair, so the id alone decides them.
        Pair<Long, Long> parts = TextUtils.splitTimestamp(id);
        this.timestamp = parts.getFirst();
        this.sequence = parts.getSecond();
    }

    @Override
    public int hashCode() {
        // Uses the same five fields that equals compares, multiplied by 31 at each step, so equal
        // messages hash alike. Timestamp and sequence are left out because the id already
        // determines them. The sender may be null, which hashes as 0.
        return (((((((this.id.hashCode() * 31) + this.type.hashCode()) * 31) + (this.from == null ? 0 : this.from.hashCode())) * 31) + this.data.hashCode()) * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        // Only timestamp and data are shown: the timestamp, a dash, then the data in quotes.
        StringBuilder sb = new StringBuilder("HistoryMessage{");
        sb.append(this.timestamp);
        sb.append('-');
        sb.append('\"');
        sb.append(this.data);
        sb.append('\"');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Bits in mask choose which arguments are replaced by this message's values: 1 for id, 2 for
     * type, 8 for data, 16 for status. Bit 4 copies the sender.
     */
    public static HistoryMessage copy$default(HistoryMessage message, String id, String type, String data, MessageStatus status, int mask) {
        if ((mask & 1) != 0) {
            id = message.id;
        }
        if ((mask & 2) != 0) {
            type = message.type;
        }
        String from = (mask & 4) != 0 ? message.from : null;
        if ((mask & 8) != 0) {
            data = message.data;
        }
        if ((mask & 16) != 0) {
            status = message.status;
        }
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(status, "status");
        return new HistoryMessage(id, type, from, data, status);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryMessage)) {
            return false;
        }
        HistoryMessage historyMessage = (HistoryMessage) other;
        return Intrinsics.areEqual(this.id, historyMessage.id) && Intrinsics.areEqual(this.type, historyMessage.type) && Intrinsics.areEqual(this.from, historyMessage.from) && Intrinsics.areEqual(this.data, historyMessage.data) && Intrinsics.areEqual(this.status, historyMessage.status);
    }
}
