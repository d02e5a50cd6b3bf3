package history;

import com.fensanix.sdk.model.pojo.message.a_2;

import d.b_2;

import common.TextUtils;

import sk.g_2;

public final class HistoryMessage {
    public final String data;

    public final String from;
    public final String id;
    public final long sequence;
    public final a_2 status;
    public final long timestamp;
    public final String type;

    public HistoryMessage(String id, String type, String from, String data, a_2 status) {
        gl.i_2.f(type, "type");
        gl.i_2.f(data, "data");
        gl.i_2.f(status, "status");
        this.id = id;
        this.type = type;
        this.from = from;
        this.data = data;
        this.status = status;
        // Timestamp and sequence both come from the id, from the first and second parts of the
        // pair, so the id alone decides them.
        g_2 tol = TextUtils.splitTimestamp(id);
        this.timestamp = ((Number) tol.a).longValue();
        this.sequence = ((Number) tol.b).longValue();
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
        StringBuilder sb = b_2.g("HistoryMessage{");
        sb.append(this.timestamp);
        sb.append('-');
        sb.append('\"');
        sb.append(this.data);
        sb.append('\"');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Bits in i choose which arguments are replaced by this message's values: 1 for id, 2 for
     * type, 8 for data, 16 for status. Bit 4 copies the sender.
     */
    public static HistoryMessage copy$default(HistoryMessage historyMessage, String str, String str2, String str4, a_2 messageStatus, int i) {
        if ((i & 1) != 0) {
            str = historyMessage.id;
        }
        if ((i & 2) != 0) {
            str2 = historyMessage.type;
        }
        String str3 = (i & 4) != 0 ? historyMessage.from : null;
        if ((i & 8) != 0) {
            str4 = historyMessage.data;
        }
        if ((i & 16) != 0) {
            messageStatus = historyMessage.status;
        }
        gl.i_2.f(str, "id");
        gl.i_2.f(str2, "type");
        gl.i_2.f(str3, "from");
        gl.i_2.f(str4, "data");
        gl.i_2.f(messageStatus, "status");
        return new HistoryMessage(str, str2, str3, str4, messageStatus);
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
        return gl.i_2.a(this.id, historyMessage.id) && gl.i_2.a(this.type, historyMessage.type) && gl.i_2.a(this.from, historyMessage.from) && gl.i_2.a(this.data, historyMessage.data) && gl.i_2.a(this.status, historyMessage.status);
    }
}
