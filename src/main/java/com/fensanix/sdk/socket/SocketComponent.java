/*
 * Builds the socket side's collaborators in dependency order from storage, the agent DAO, history,
 * executors and the HTTP client, and exposes them as public final fields. The service uses client,
 * uriProvider, networkLogger, stateHolder, messageTransmitter, adapter and incoming. incoming
 * forwards each frame to handlers bound over the agent, history, typing, rating, chat source and
 * send repositories, so socket frames update the same objects the view model reads.
 */
package com.fensanix.sdk.socket;

import agents.db.AgentDao;

import android.content.Context;

import app.connection.StateHolder;
import app.connection.StateHolderProvider;
import app.history.HistoryContract;
import app.logging.ComponentFactory;
import app.logging.DependencyFactory;
import app.logging.LogsRepository;
import app.logging.NetworkLogger;

import chat.messaging.ForwardingMessageHandler;
import chat.messaging.VariantProvider;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.model.pojo.socket.SocketMessageJsonAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import db.SendMessageRepository;

import dependencies.ProvidedDependency;

import executors.ExecutorProvider;

import ha.ChatModule;

import hb.ChatSource;

import ia.HandlerBinding;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import prefs.SharedStorage;

import profile.ProfileRepository;

import rating.RatingRepository;

import rb.SocketMessageHandler;

import socket.SwitchingProvider;
import socket.UriProvider;

import ta.AgentRepository;

import typing.TypingProvider;
import typing.TypingRepository;

import yb.MessageTransmitter;

/**
 * The chat's socket side, built once through the SDK's factories: what the socket service uses
 * and the repositories its messages change. The app sets it on JivoWebSocketService.component.
 */
public final class SocketComponent {
    public final ProvidedDependency sdkContext;
    public final OkHttpClient client;
    public final LogsRepository logsRepository;
    public final NetworkLogger networkLogger;
    public final StateHolder stateHolder;
    public final UriProvider uriProvider;
    public final TypingRepository typingRepository;
    public final HistoryContract historyRepository;
    public final ChatSource chatSource;
    public final AgentRepository agentRepository;
    public final RatingRepository ratingRepository;
    public final MessageTransmitter messageTransmitter;
    public final SendMessageRepository sendMessageRepository;
    public final HandlerBinding handlerBinding;
    public final SocketMessageHandler incoming;
    public final JsonAdapter<SocketMessage> adapter;

    @SuppressWarnings("unchecked")
    public SocketComponent(Context context, SharedStorage storage, AgentDao agentDao, HistoryContract historyRepository,
                           ExecutorProvider executors, OkHttpClient client) {
        this.sdkContext = new ProvidedDependency(context);
        this.client = client;
        this.historyRepository = historyRepository;
        logsRepository = (LogsRepository) new ComponentFactory(() -> executors, 0).get();
        // Must follow logsRepository: the supplier reads that field when get runs, which is right
        // away.
        networkLogger = (NetworkLogger) new DependencyFactory(() -> logsRepository, 0).get();
        // One shared holder; ChatSdk passes this same object to the view model, so the connection
        // states the service reports reach the screen.
        stateHolder = (StateHolder) StateHolderProvider.InstanceHolder.INSTANCE.get();
        uriProvider = (UriProvider) new SwitchingProvider(0, (Provider<SharedStorage>) () -> storage).get();
        typingRepository = (TypingRepository) new TypingProvider(0, (Provider<ExecutorProvider>) () -> executors).get();
        chatSource = (ChatSource) new VariantProvider(2, new ChatModule(sdkContext)).get();
        agentRepository = new AgentRepository(agentDao);
        ratingRepository = new RatingRepository();
        messageTransmitter = new MessageTransmitter();
        // Wraps the transmitter built just above, so the messages it sends reach the sender the
        // service installs on open; it gets its own ProfileRepository on the same storage.
        sendMessageRepository = new SendMessageRepository(messageTransmitter, new ProfileRepository(storage));
        // Each supplier reads a field assigned above, and get is called on the next line, so this
        // must stay after all six assignments.
        handlerBinding = new HandlerBinding(() -> agentRepository, () -> historyRepository, () -> typingRepository,
                () -> ratingRepository, () -> chatSource, () -> sendMessageRepository);
        incoming = new ForwardingMessageHandler(handlerBinding.get());
        // A separate Moshi instance, used by the service to write and read socket frames.
        adapter = new SocketMessageJsonAdapter(new Moshi.Builder().build());
    }
}
