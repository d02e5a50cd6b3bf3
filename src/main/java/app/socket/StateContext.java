/*
 * Gives handlers the current handler and lets them look up others by class.
 */
package app.socket;

public interface StateContext {
    StateHandler findState(Class<? extends StateHandler> stateClass);

    StateHandler getState();
}
