/*
 * Immutable snapshot of typing. current groups the agent id, the typing time and the insight text,
 * all set once in the constructors.
 */
package typing;

/** Who is typing now, if anyone: the agent and the time (seconds) of the typing. */
public final class PeerTyping {
    public final Current current;

    public PeerTyping(Current current) {
        this.current = current;
    }

    public static final class Current {
        public final long agentId;
        public final long time;
        /**
         * Stored as given; nothing here reads it.
         */
        public final String insight;

        public Current(long agentId, long time, String insight) {
            this.agentId = agentId;
            this.time = time;
            this.insight = insight;
        }
    }
}
