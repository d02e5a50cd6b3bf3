package app.socket;

import java.util.Map;

import javax.inject.Provider;

public final class StateRegistry {

    /**
     * Each handler class maps to an Provider of StateHandler rather than directly to a handler
     * instance.
     */
    public final Map<Class<? extends StateHandler>, Provider<StateHandler>> states;

    public StateRegistry(final Map<Class<? extends StateHandler>, Provider<StateHandler>> states) {
        this.states = states;
    }
}
