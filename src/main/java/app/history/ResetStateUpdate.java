package app.history;

import store.StateRepository;

/**
 * The update behind HistoryStore.resetState: marks history read, only when it is not read yet.
 */
public final class ResetStateUpdate extends gl.k_2 implements fl.l_2 {

    public ResetStateUpdate() {
        super(1);
    }

    @Override
    public final Object invoke(Object builder) {
        StateRepository.Builder update = (StateRepository.Builder) builder;
        gl.i_2.f(update, "$this$updateStateInRepositoryThread");
        update.predicate = new ReadFlagChangedAction(true);
        update.transform = new SetReadFlagAction(true);
        return sk.n_2.a;
    }
}
