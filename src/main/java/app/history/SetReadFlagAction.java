/*
 * Reducer that records a read flag. It first reports the flag through ReadStateEvents.setRead and
 * then returns a copy of the state that carries it. The event fires even when the flag is
 * unchanged.
 */
package app.history;

import events.ReadStateEvents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetReadFlagAction extends Lambda implements Function1 {

    public final boolean read;

    public SetReadFlagAction(final boolean read) {
        super(1);

        this.read = read;
    }

    @Override
    public final Object invoke(Object state) {
        HistoryState it = (HistoryState) state;
        Intrinsics.checkNotNullParameter(it, "state");
        ReadStateEvents.setRead(this.read);
        return HistoryState.copy$default(it, null, this.read,
                0L, 5);
    }

}
