/*
 * Handles the service while no socket exists: start, resume and reconnect all go through connect,
 * which opens a socket and then moves to ConnectedState. Calls that need a socket are only logged.
 */
package com.fensanix.sdk.socket;

import app.connection.ConnectionState;
import app.socket.SocketState;
import app.socket.StateHandler;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

/**
 * No socket is open: starting, resuming or reconnecting opens one and moves to ConnectedState.
 */
public final class DisconnectedState extends StateHandler {
    public final JivoWebSocketService service;

    public DisconnectedState(JivoWebSocketService service) {
        super(service);
        this.service = service;
    }

    @Override
    public void start() {
        connect("start");
    }

    @Override
    public void setPaused(boolean paused) {
    }

    @Override
    public void connect(String reason) {
        service.open();
        service.moveTo(ConnectedState.class);
    }

    @Override
    public void reconnect() {
        // Observers see Reconnecting only briefly, since open right after replaces it with
        // Connecting.
        service.deps.stateHolder.updateState(ConnectionState.Reconnecting.INSTANCE);
        connect("reconnect");
    }

    @Override
    public void resume() {
        connect("resume");
    }

    @Override
    public void handleMessage(SocketMessage message) {
        logInvalidCall("handleMessage");
    }

    @Override
    public void handleError(String reason) {
        logInvalidCall("handleError");
    }

    @Override
    public void close() {
        logInvalidCall("close");
    }

    @Override
    public void setState(SocketState state) {
        // Only records the state; no socket is touched because none is open.
        service.socketState = state;
    }

    @Override
    public void stop() {
        // Stopping here needs no close, since no socket is open.
        service.socketState = SocketState.Stopped.INSTANCE;
    }
}
