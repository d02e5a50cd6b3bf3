/*
 * Takes its timestamp and store at construction, so one instance applied to any state writes the
 * same timestamp. The storage write and the static flag change happen on every invoke, even when
 * the returned state equals the old one.
 */
package app.history;

import events.ReadStateEvents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import prefs.SharedStorage;

/**
 * Reducer that clears the global read flag, persists the timestamp in slot 14 and returns the
 * state with read set to false and the new timestamp.
 */
public final class SetReadTimestampAction extends Lambda implements Function1 {

    public final HistoryStore store;

    public final long timestamp;

    public SetReadTimestampAction(final long timestamp, final HistoryStore store) {
        super(1);

        this.store = store;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object state) {
        HistoryState historyState = (HistoryState) state;
        Intrinsics.checkNotNullParameter(historyState, "state");
        ReadStateEvents.setRead(false);
        this.store.storage.lastReadTimestamp.setValue(
                this.timestamp, SharedStorage.KEYS[14]);
        // Mask 1 keeps the old messages, so the null list argument is never used.
        return HistoryState.copy$default(historyState, null, false, this.timestamp, 1);
    }

}
