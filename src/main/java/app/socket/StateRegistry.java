package app.socket;

import java.util.Map;

public final class StateRegistry {

    /**
     * Each handler class maps to an rk.a_2 of StateHandler rather than directly to a handler
     * instance.
     */
    public final Map<Class<? extends StateHandler>, rk.a_2<StateHandler>> states;

    public StateRegistry(final Map<Class<? extends StateHandler>, rk.a_2<StateHandler>> states) {
        this.states = states;
    }
}
