/*
 * Dagger factory for the state holder. Every get call builds a new StateHolderImpl.
 */
package app.connection;

import dagger.internal.Factory;

public final class StateHolderProvider implements Factory {
    @Override
    public final Object get() {
        return new StateHolderImpl();
    }

    public static final class InstanceHolder {
        /**
         * The factory itself is created once, when InstanceHolder is first initialized.
         */
        public static final StateHolderProvider INSTANCE = new StateHolderProvider();
    }
}
