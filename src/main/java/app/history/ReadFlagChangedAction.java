package app.history;

/**
 * Condition that is true only when the flag would change, so repeating the same value is skipped.
 */
public final class ReadFlagChangedAction extends gl.k_2 implements fl.l_2 {
    public final boolean read;

    public ReadFlagChangedAction(final boolean read) {
        super(1);

        this.read = read;
    }

    @Override
    public final Object invoke(Object state) {
        HistoryState historyState = (HistoryState) state;
        gl.i_2.f(historyState, "state");
        return historyState.read != this.read;
    }

}
