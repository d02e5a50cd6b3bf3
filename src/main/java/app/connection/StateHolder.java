/*
 * Lets callers push a connection state and read the store that holds it.
 */
package app.connection;

import store.StateStore;

public interface StateHolder {
    void updateState(final ConnectionState state);

    StateStore getState();
}
