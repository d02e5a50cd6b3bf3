/*
 * Ignores the state passed in, apart from the null check, and reads messagesByTimestamp on the
 * captured store, so the answer reflects that map at call time.
 */
package app.history;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Condition that is true only when the map holds a message with exactly this timestamp.
 */
public final class ContainsTimestampPredicate extends Lambda implements Function1 {

  public final HistoryStore store;

  public final long timestamp;

  public ContainsTimestampPredicate(final long timestamp, final HistoryStore store) {
        super(1);
        this.timestamp = timestamp;
        this.store = store;
    }

  @Override
  public final Object invoke(final Object it) {
        Intrinsics.checkNotNullParameter((HistoryState) it, "it");
        // A key mapped to a null value also counts as absent, since only get's result is tested.
        return this.store.messagesByTimestamp.get(this.timestamp) != null;
    }

}
