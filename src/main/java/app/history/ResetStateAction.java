package app.history;

public final class ResetStateAction extends gl.k_2 implements fl.l_2 {

    public static final ResetStateAction INSTANCE = new ResetStateAction();

    public ResetStateAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        gl.i_2.f((HistoryState) state, "it");
        // Returns a fresh default state whatever the input.
        return new HistoryState(0L, 7);
    }

}
