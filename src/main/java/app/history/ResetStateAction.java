/*
 * Reducer that discards the incoming state and returns a fresh HistoryState whose read timestamp
 * is 0; HistoryStore.clear uses the single shared instance.
 */
package app.history;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function1 {

    public static final ResetStateAction INSTANCE = new ResetStateAction();

    public ResetStateAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        Intrinsics.checkNotNullParameter((HistoryState) state, "it");
        return new HistoryState(0L, 7);
    }

}
