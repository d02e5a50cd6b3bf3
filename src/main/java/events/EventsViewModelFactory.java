/*
 * Dagger factory that returns a new EventsViewModel on every get, with a single shared instance of
 * itself held in InstanceHolder.
 */
package events;

import dagger.internal.Factory;

public final class EventsViewModelFactory implements Factory {
    @Override
    public final Object get() {
        return new EventsViewModel();
    }

    public static final class InstanceHolder {
        public static final EventsViewModelFactory INSTANCE;

        static {
            INSTANCE = new EventsViewModelFactory();
        }
    }
}
