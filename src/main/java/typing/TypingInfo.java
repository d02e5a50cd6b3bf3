/*
 * Value describing one typing agent: its id, the System.currentTimeMillis() time of its latest
 * start, and a non-null insight text. Equality and hashing cover all three fields.
 */
package typing;

import kotlin.jvm.internal.Intrinsics;

public final class TypingInfo {
    public final long agentId;

    public final long timestamp;

    public final String insight;

    @Override
    public final String toString() {
        return "TypingInfo(agentId=" + agentId + ", timestamp=" + timestamp + ", insight=" + insight + ')';
    }

    public TypingInfo(long agentId, long timestamp, String insight) {
        // Rejects a null insight with an exception, so startTyping with a null insight fails
        // inside SetTypingInfoAction.
        Intrinsics.checkNotNullParameter(insight, "insight");
        this.agentId = agentId;
        this.timestamp = timestamp;
        this.insight = insight;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypingInfo)) {
            return false;
        }
        TypingInfo other = (TypingInfo) o;
        if (agentId != other.agentId) {
            return false;
        }
        if (timestamp != other.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(insight, other.insight)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long agentId = this.agentId;
        long timestamp = this.timestamp;
        // Standard 31-multiplier combination with each long folded to an int by XOR of its halves;
        // agentId 1 and timestamp 2 give (1*31 + 2)*31 = 1023 plus insight's hash.
        return insight.hashCode() + ((int) (agentId ^ (agentId >>> 32)) * 31 + (int) (timestamp ^ (timestamp >>> 32))) * 31;
    }
}
