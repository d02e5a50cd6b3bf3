package app.history;

/**
 * Condition that passes only when the state's read timestamp is strictly below the given one.
 * Equal values are rejected.
 */
public final class IsOlderThanAction extends gl.k_2 implements fl.l_2 {

    public final long timestamp;

    public IsOlderThanAction(final long timestamp) {
        super(1);

        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object state){
        HistoryState historyState = (HistoryState) state;
        gl.i_2.f(historyState, "state");
        return historyState.lastReadTimestamp < this.timestamp;
    }

}
