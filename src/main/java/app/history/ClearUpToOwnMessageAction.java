/*
 * Captures a store and a message at construction. invoke checks the incoming state only for null,
 * decides from the captured message's sender alone and always returns Unit.
 */
package app.history;

import history.HistoryMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a message is added. A message from the current user marks history read up to its
 * timestamp, and clearUpTo ignores timestamps that are not newer.
 */
public final class ClearUpToOwnMessageAction extends Lambda implements Function1 {

    public final HistoryStore store;

    public final HistoryMessage message;

    public ClearUpToOwnMessageAction(final HistoryStore store, final HistoryMessage message) {
        super(1);

        this.store = store;
        this.message = message;
    }

    @Override
    public final Object invoke(Object state) {
        // The state must not be null: the check throws before the store is touched.
        Intrinsics.checkNotNullParameter((HistoryState) state, "it");
        // A message from anyone else leaves the read point where it is.
        if (this.store.profileRepository.isCurrentUser(this.message.from)) {
            this.store.clearUpTo(this.message.timestamp);
        }
        return Unit.INSTANCE;
    }

}
