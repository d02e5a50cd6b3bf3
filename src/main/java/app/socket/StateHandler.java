/*
 * Base for the handlers of a socket's states. Each handler keeps the context it was built with, so
 * it can look up the current or another handler. Every handler must implement each operation. An
 * operation that makes no sense in a given state can report itself through logInvalidCall.
 */
package app.socket;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import logging.Logger;

public abstract class StateHandler {

    public final StateContext context;

    public StateHandler(final StateContext stateContext) {
        context = stateContext;
    }

    public final void logInvalidCall(final String methodName) {
        // The warning names the method and, through toString, the handler's simple class name.
        Logger.logWarning("Call " + methodName + " on " + this + ", something wrong");
    }

    public abstract void start();

    public abstract void setPaused(boolean paused);

    public abstract void connect(String reason);

    public abstract void reconnect();

    public abstract void resume();

    public abstract void handleMessage(SocketMessage message);

    public abstract void handleError(String reason);

    public abstract void close();

    public abstract void setState(SocketState state);

    public abstract void stop();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
