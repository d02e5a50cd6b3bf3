/*
 * Configures a repository update rather than changing state itself: it installs a predicate and a
 * transform on the builder it receives, both for read set to true.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import store.StateRepository;

/**
 * The update behind HistoryStore.resetState: marks history read, only when it is not read yet.
 */
public final class MarkReadUpdate extends Lambda implements Function1 {

    public MarkReadUpdate() {
        super(1);
    }

    @Override
    public final Object invoke(Object builder) {
        StateRepository.Builder update = (StateRepository.Builder) builder;
        Intrinsics.checkNotNullParameter(update, "$this$updateStateInRepositoryThread");
        // ReadFlagChangedPredicate(true) is true only while read is false.
        update.predicate = new ReadFlagChangedPredicate(true);
        update.transform = new SetReadFlagAction(true);
        return Unit.INSTANCE;
    }
}
