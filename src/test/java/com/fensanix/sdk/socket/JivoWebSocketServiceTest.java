/*
 * Starts the socket service through Robolectric's ServiceController with a SocketComponent wired
 * to a local ChatServer, and exercises the connection lifecycle over real sockets. setUp writes
 * the site id, client id and server host into SharedStorage, builds the component, and assigns it
 * to the service's static component field before the service is created. Each test starts the
 * service with startCommand, waits for a socket and the Connected state, then drives traffic from
 * either end while checking repositories, the service's state object and the kinds of events
 * logged.
 */
package com.fensanix.sdk.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.connection.ConnectionState;
import app.history.HistoryStore;
import app.logging.LogEvent;
import app.logging.LogsRepositoryImpl;

import chatserver.ChatServer;

import com.fensanix.sdk.db.SdkDb;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import db.SendMessageRepository;

import executors.AppExecutors;

import ia.HandlerBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import prefs.SharedStorage;

import profile.ProfileRepository;

/**
 * The socket service against the chat-server stand-in, as the chat screen starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class JivoWebSocketServiceTest {
    private ChatServer server;
    private SdkDb db;
    private SocketComponent component;
    private ServiceController<JivoWebSocketService> controller;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = new ChatServer();
        AppExecutors executors = new AppExecutors();
        SharedStorage storage = new SharedStorage(context);
        storage.siteId.setValue("1", SharedStorage.KEYS[0]);
        storage.clientId.setValue("client-1", SharedStorage.KEYS[1]);
        storage.chatserverHost.setValue(server.host(), SharedStorage.KEYS[4]);
        HistoryStore history = new HistoryStore(executors, storage, new ProfileRepository(storage));
        component = new SocketComponent(context, storage, (db = new SdkDb(context)).agentDao(), history, executors, server.client());
        JivoWebSocketService.component = component;
        controller = Robolectric.buildService(JivoWebSocketService.class).create();
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        server.shutdown();
        db.close();
    }

    @Test
    public void sendsConfirmsReceivesAndReconnects() {
        // A start with no action opens the first connection; the wait needs both the server-side
        // socket and the Connected state.
        controller.startCommand(0, 1);
        Await.until(() -> server.sockets.size() == 1
                && component.stateHolder.getState().getValue() == ConnectionState.Connected.INSTANCE);

        // Waiting for Hello from client-1 in history shows the send path went through the live
        // connection.
        component.sendMessageRepository.sendMessage("u-1", "text/plain", "Hello");
        Await.until(() -> component.historyRepository.getState().messages.stream().anyMatch(m -> m.data.equals("Hello")
                && m.from.equals("client-1")));

        server.send(new SocketMessage(HandlerBinding.TYPING, "Hel", "7", null, null, null, null));
        Await.until(() -> component.typingRepository.getState().getValue().agents.size() == 1);

        Intent reconnect = new Intent(RuntimeEnvironment.getApplication(), JivoWebSocketService.class)
                .setAction(JivoWebSocketService.ACTION_RECONNECT);
        // An ACTION_RECONNECT start opens a second socket, and the wait requires Connected again.
        controller.withIntent(reconnect).startCommand(0, 2);
        Await.until(() -> server.sockets.size() == 2
                && component.stateHolder.getState().getValue() == ConnectionState.Connected.INSTANCE);
        // The first socket's close reaches the service after the second opened; it changes nothing.
        server.send(new SocketMessage(HandlerBinding.AGENT_UPDATE, "away", "7", null, null, null, null));
        // The update sent after reconnecting still reaches agentRepository, so the new socket
        // feeds the handlers.
        Await.until(() -> component.agentRepository.getAgents().stream().anyMatch(a -> "away".equals(a.status)));
        // Compared by exact class, so a subclass of ConnectedState would fail this check.
        assertSame(ConnectedState.class, controller.get().getState().getClass());
        // DisconnectedEvent can only come from the first socket here, since the second one stays
        // open.
        Await.until(() -> loggedKinds().containsAll(List.of("ConnectingEvent", "ConnectedEvent", "SentEvent",
                "ReceivedEvent", "DisconnectedEvent")));
    }

    @Test
    public void agentMessagesLandInHistoryInTimeOrderWithTheClients() {
        controller.startCommand(0, 1);
        Await.until(() -> server.sockets.size() == 1
                && component.stateHolder.getState().getValue() == ConnectionState.Connected.INSTANCE);
        // The first message has null in its second field, where the others carry
        // server.historyId(); it never reaches history, so the three counted are the two agent
        // messages and Hello.
        server.send(new SocketMessage(SendMessageRepository.MESSAGE_TYPE, null, "no id", "text/plain", null, "7", null));
        server.send(new SocketMessage(SendMessageRepository.MESSAGE_TYPE, server.historyId(), "Hi", "text/plain", null, "7", null));
        server.send(new SocketMessage(SendMessageRepository.MESSAGE_TYPE, server.historyId(), "Help?", "text/plain", null, "7", null));
        component.sendMessageRepository.sendMessage("u-1", "text/plain", "Hello");
        Await.until(() -> component.historyRepository.getState().messages.size() == 3);
        List<String> lines = new ArrayList<>();
        component.historyRepository.getState().messages.forEach(m -> lines.add(m.from + ": " + m.data));
        // Each line joins the sender and the text, so agent messages show the agent id 7 and the
        // client's message shows client-1.
        assertEquals(List.of("7: Hi", "7: Help?", "client-1: Hello"), lines);
    }

    private Set<String> loggedKinds() {
        Set<String> kinds = new HashSet<>();
        // Copies the events before iterating, since events can be added while the test polls.
        for (LogEvent event : new ArrayList<>(((LogsRepositoryImpl) component.logsRepository).events))
            kinds.add(event.getClass().getSimpleName());
        return kinds;
    }

    @Test
    public void badFrameIsLoggedAndTheNextOneHandled() {
        controller.startCommand(0, 1);
        Await.until(() -> server.sockets.size() == 1
                && component.stateHolder.getState().getValue() == ConnectionState.Connected.INSTANCE);
        // A frame without type cannot be read as a SocketMessage, since type is required; the test
        // expects an ErrorEvent and an open connection.
        server.sockets.get(0).send("{\"data\":\"no type\"}");
        server.send(new SocketMessage(HandlerBinding.RATING, null, "r-1", null, null, null, null));
        // The rating sent after the bad frame still arrives, so the socket kept reading.
        Await.until(() -> "r-1".equals(component.ratingRepository.ratingId.getValue()));
        Await.until(() -> loggedKinds().contains("ErrorEvent"));
        assertSame(ConnectedState.class, controller.get().getState().getClass());
    }

    @Test
    public void unreachableServerIsAnError() throws Exception {
        // The server is shut down before the start, so the attempt ends in DisconnectedState with
        // Error(0, 0) as the connection state.
        server.shutdown();
        controller.startCommand(0, 1);
        Await.until(() -> controller.get().getState() instanceof DisconnectedState
                && new ConnectionState.Error(0, 0).equals(component.stateHolder.getState().getValue()));
        Await.until(() -> loggedKinds().contains("ErrorEvent"));
    }

    @Test
    public void serverCloseAndStartAgain() {
        controller.startCommand(0, 1);
        Await.until(() -> server.sockets.size() == 1
                && component.stateHolder.getState().getValue() == ConnectionState.Connected.INSTANCE);
        // The close code 4000 and reason bye end up in socketState as DisconnectedByServer, while
        // the connection state becomes Disconnected(0).
        server.sockets.get(0).close(4000, "bye");
        Await.until(() -> controller.get().getState() instanceof DisconnectedState);
        assertEquals(new app.socket.SocketState.DisconnectedByServer(4000, "bye"), controller.get().socketState);
        assertEquals(new ConnectionState.Disconnected(0), component.stateHolder.getState().getValue());
        // A new start after a server close opens a second socket, so the service can restart from
        // DisconnectedState.
        controller.startCommand(0, 2);
        Await.until(() -> server.sockets.size() == 2
                && component.stateHolder.getState().getValue() == ConnectionState.Connected.INSTANCE);
    }

}
