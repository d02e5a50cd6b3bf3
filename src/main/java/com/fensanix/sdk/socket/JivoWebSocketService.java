/*
 * An Android service that owns at most one live OkHttp WebSocket and drives it through two state
 * handlers. onCreate copies the static component into deps and registers one DisconnectedState and
 * one ConnectedState. Start commands, destruction and socket callbacks go to whichever handler is
 * current, and those handlers call back into open, closeSocket, forgetSocket and moveTo, all under
 * the service's monitor. Outgoing frames flow from the MessageTransmitter through a sender
 * installed when the socket opens.
 */
package com.fensanix.sdk.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.connection.ConnectionState;
import app.socket.SocketState;
import app.socket.StateContext;
import app.socket.StateHandler;
import app.socket.StateRegistry;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import java.net.URI;
import java.util.HashMap;

import javax.inject.Provider;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps the chat's socket open. Start it to connect; start it with ACTION_RECONNECT to close the
 * socket and connect again. Frames are read as SocketMessage and passed to the current state,
 * which hands them to the handlers; what the MessageTransmitter gives goes out while connected.
 * Events of a socket that is no longer the current one are ignored.
 */
public final class JivoWebSocketService extends Service implements StateContext {
    public static final String ACTION_RECONNECT = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_RECONNECT";

    /**
     * Set by the app before the service starts.
     */
    public static volatile SocketComponent component;

    /**
     * Copied from the static component in onCreate, so the component must be set before the
     * service is created.
     */
    public SocketComponent deps;
    public StateRegistry registry;
    public StateHandler state;
    public SocketState socketState = SocketState.Unknown.INSTANCE;
    /**
     * The socket whose callbacks are acted on; nulling it makes late events from the old socket be
     * ignored.
     */
    public WebSocket webSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        deps = component;
        StateHandler disconnected = new DisconnectedState(this);
        StateHandler connected = new ConnectedState(this);
        HashMap<Class<? extends StateHandler>, Provider<StateHandler>> states = new HashMap<>();
        states.put(DisconnectedState.class, () -> disconnected);
        states.put(ConnectedState.class, () -> connected);
        registry = new StateRegistry(states);
        state = disconnected;
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as after a sticky restart, takes the start path.
        if (intent != null && ACTION_RECONNECT.equals(intent.getAction()))
            state.reconnect();
        else
            state.start();
        return START_STICKY;
    }

    @Override
    public synchronized void onDestroy() {
        state.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public StateHandler findState(Class<? extends StateHandler> stateClass) {
        return registry.states.get(stateClass).get();
    }

    @Override
    public synchronized StateHandler getState() {
        return state;
    }

    /**
     * Has no lock of its own; the handlers call it from inside the service's synchronized methods
     * and blocks.
     */
    void moveTo(Class<? extends StateHandler> stateClass) {
        state = findState(stateClass);
    }

    void open() {
        URI uri = deps.uriProvider.getUri();
        deps.networkLogger.connecting(uri);
        deps.stateHolder.updateState(ConnectionState.Connecting.INSTANCE);
        // Stored while the lock is held; the callbacks take the same lock, so they find this
        // socket already set even if the connection opens at once.
        webSocket = deps.client.newWebSocket(new Request.Builder().url(uri.toString()).build(), new Listener());
    }

    /**
     * Closes the current socket from this side.
     */
    void closeSocket(String reason) {
        WebSocket socket = webSocket;
        // Forgetting before closing means the resulting onClosed no longer matches webSocket and
        // is ignored, so the server-close path does not run for a local close.
        forgetSocket();
        socket.close(1000, reason);
        deps.networkLogger.onDisconnected(1000, reason);
        deps.stateHolder.updateState(new ConnectionState.Disconnected(0));
    }

    /**
     * Drops the current socket, which is already closed or failed.
     */
    void forgetSocket() {
        webSocket = null;
        // Removes the sender that onOpen installed for this socket.
        deps.messageTransmitter.setSender(null);
    }

    boolean send(WebSocket socket, SocketMessage message) {
        String text = deps.adapter.toJson(message);
        // OkHttp's send returns false when the socket is closing or closed or its outgoing queue
        // is full; in that case nothing is logged and false goes back to the sender.
        if (!socket.send(text))
            return false;
        deps.networkLogger.sent(text);
        return true;
    }

    final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (JivoWebSocketService.this) {
                if (socket != webSocket)
                    return;
                deps.networkLogger.onConnected();
                deps.stateHolder.updateState(ConnectionState.Connected.INSTANCE);
                // The sender captures this particular socket, and forgetSocket removes it again
                // when that socket is dropped.
                deps.messageTransmitter.setSender(message -> send(socket, message));
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (JivoWebSocketService.this) {
                if (socket != webSocket)
                    return;
                deps.networkLogger.received(text);
                SocketMessage message;
                try {
                    message = deps.adapter.fromJson(text);
                } catch (Exception e) {
                    deps.networkLogger.onError(e);
                    return;
                }
                state.handleMessage(message);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answers the server's close with the same code to finish the closing handshake; this
            // runs without the lock and for old sockets too.
            socket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (JivoWebSocketService.this) {
                if (socket != webSocket)
                    return;
                deps.networkLogger.onDisconnected(code, reason);
                deps.stateHolder.updateState(new ConnectionState.Disconnected(0));
                // Through ConnectedState, this records DisconnectedByServer, forgets the socket
                // and moves to DisconnectedState; no reconnect is started here.
                state.setState(new SocketState.DisconnectedByServer(code, reason));
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable error, Response response) {
            synchronized (JivoWebSocketService.this) {
                if (socket != webSocket)
                    return;
                deps.networkLogger.onError(error);
                deps.stateHolder.updateState(new ConnectionState.Error(0, 0));
                state.handleError(String.valueOf(error.getMessage()));
            }
        }
    }
}
