package app.connection;

public final class StateHolderProvider implements cj.c_2 {
    @Override
    public final Object get() {
        // Every call creates a new StateHolderImpl, so separate results share no state.
        return new StateHolderImpl();
    }

    public static final class InstanceHolder {
        public static final StateHolderProvider INSTANCE = new StateHolderProvider();
    }
}
