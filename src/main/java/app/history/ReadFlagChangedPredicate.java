/*
 * Compares only the read flag with the captured target value and returns a boxed Boolean.
 */
package app.history;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Condition that is true only when the flag would change, so repeating the same value is skipped.
 */
public final class ReadFlagChangedPredicate extends Lambda implements Function1 {
    public final boolean read;

    public ReadFlagChangedPredicate(final boolean read) {
        super(1);

        this.read = read;
    }

    @Override
    public final Object invoke(Object state) {
        HistoryState historyState = (HistoryState) state;
        Intrinsics.checkNotNullParameter(historyState, "state");
        // Example with target true: a state with read false gives true, and one with read true
        // gives false.
        return historyState.read != this.read;
    }

}
