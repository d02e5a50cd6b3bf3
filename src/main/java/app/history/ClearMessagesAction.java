/*
 * Post-update callback that empties the store's timestamp map; HistoryStore.clear runs it after
 * the state reset. The state is only null-checked, and the result is Unit.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearMessagesAction extends Lambda implements Function1 {

    public final HistoryStore store;

    public ClearMessagesAction(final HistoryStore store) {
        super(1);

        this.store = store;
    }

    @Override
    public final Object invoke(Object state){
        Intrinsics.checkNotNullParameter((HistoryState) state, "it");
        this.store.messagesByTimestamp.clear();
        return Unit.INSTANCE;
    }

}
