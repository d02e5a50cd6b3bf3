/*
 * Handles the service while a socket exists; it acts on the service's fields and moves the service
 * to DisconnectedState whenever it drops the socket. Every path here that clears the socket is
 * followed by that move, so while this handler is current the service's webSocket is set.
 */
package com.fensanix.sdk.socket;

import app.socket.SocketState;
import app.socket.StateHandler;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

/**
 * A socket is open or opening: its messages go to the handlers; closing, an error or the server's
 * close moves to DisconnectedState, and reconnecting closes and connects again.
 */
public final class ConnectedState extends StateHandler {
    public final JivoWebSocketService service;

    public ConnectedState(JivoWebSocketService service) {
        super(service);
        this.service = service;
    }

    @Override
    public void start() {
        logInvalidCall("start");
    }

    @Override
    public void setPaused(boolean paused) {
    }

    @Override
    public void connect(String reason) {
        logInvalidCall("connect");
    }

    @Override
    public void reconnect() {
        service.closeSocket("reconnect");
        service.moveTo(DisconnectedState.class);
        // Runs after the move, so with the service as context, getState returns DisconnectedState,
        // whose reconnect opens a new socket; in the other order this call would reach this method
        // again.
        context.getState().reconnect();
    }

    @Override
    public void resume() {
        logInvalidCall("resume");
    }

    @Override
    public void handleMessage(SocketMessage message) {
        service.deps.incoming.handle(message);
    }

    @Override
    public void handleError(String reason) {
        // Only forgets the socket rather than closing it, because the failure already ended it.
        service.forgetSocket();
        service.moveTo(DisconnectedState.class);
    }

    @Override
    public void close() {
        service.closeSocket("close");
        service.moveTo(DisconnectedState.class);
    }

    @Override
    public void setState(SocketState state) {
        service.socketState = state;
        service.forgetSocket();
        service.moveTo(DisconnectedState.class);
    }

    @Override
    public void stop() {
        close();
        service.socketState = SocketState.Stopped.INSTANCE;
    }
}
