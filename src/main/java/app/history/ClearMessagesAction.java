package app.history;

/**
 * Runs after a reset, so the map empties only once the state no longer lists messages.
 */
public final class ClearMessagesAction extends gl.k_2 implements fl.l_2 {

    public final HistoryStore store;

    public ClearMessagesAction(final HistoryStore store) {
        super(1);

        this.store = store;
    }

    @Override
    public final Object invoke(Object state){
        gl.i_2.f((HistoryState) state, "it");
        this.store.messagesByTimestamp.clear();
        return sk.n_2.a;
    }

}
