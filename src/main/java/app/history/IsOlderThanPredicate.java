/*
 * Looks only at the state's lastReadTimestamp against the captured value; nothing else in the
 * state matters.
 */
package app.history;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Condition that passes only when the state's read timestamp is strictly below the given one.
 * Equal values are rejected.
 */
public final class IsOlderThanPredicate extends Lambda implements Function1 {

    public final long timestamp;

    public IsOlderThanPredicate(final long timestamp) {
        super(1);

        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object state){
        HistoryState historyState = (HistoryState) state;
        Intrinsics.checkNotNullParameter(historyState, "state");
        // Example: read up to 100. Timestamp 101 gives true, while 100 and 99 give false, so only
        // a later timestamp passes.
        return historyState.lastReadTimestamp < this.timestamp;
    }

}
