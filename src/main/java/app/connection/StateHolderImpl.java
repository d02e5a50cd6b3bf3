/*
 * Stores each new connection state and pushes it to observers when there are any.
 */
package app.connection;

import store.StateStore;

public final class StateHolderImpl implements StateHolder {

    public final StateStore stateStore = new StateStore();

    @Override
    public final void updateState(final ConnectionState state) {
        stateStore.setValue(state);
        // The value is always stored. Dispatch is skipped when nobody observes.
        if (stateStore.observerCount > 0) {
            stateStore.dispatchValue(state);
        }
    }

    @Override
    public final StateStore getState() {
        return stateStore;
    }
}
