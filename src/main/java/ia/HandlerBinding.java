/*
 * Builds the socket dispatcher once, lazily: on the first get each message type string is bound to
 * a handler, most made by factories from repository providers, and the map goes into a
 * MessageHandler that every later call reuses. Types absent from the map are dropped by that
 * dispatcher, so a new type needs an entry here.
 */
package ia;

import app.history.HistoryContract;
import app.logging.ComponentFactory;
import app.logging.DependencyFactory;

import chat.messaging.AgentTypingHandler;
import chat.messaging.HandlerProvider;
import chat.messaging.SendMessageHandler;
import chat.messaging.VariantProvider;

import db.SendMessageRepository;

import hb.ChatSource;

import java.util.HashMap;

import javax.inject.Provider;

import nb.MessageHandler;

import rating.RatingRepository;

import rb.SocketMessageHandler;

import ta.AgentRepository;

import typing.TypingProvider;
import typing.TypingRepository;

/**
 * Binds each socket message type to its handler, built through the handler factories; this is the
 * one place that names the types. Builds the message handler once.
 */
public final class HandlerBinding implements Provider<MessageHandler> {
    /**
     * These strings must match the type field of incoming frames exactly; any mismatch leaves the
     * type unhandled.
     */
    public static final String AGENT_ASSIGN = "agent_assign";
    public static final String AGENT_INFO = "agent_info";
    public static final String AGENT_TYPING = "agent_typing";
    public static final String AGENT_UPDATE = "agent_update";
    public static final String TYPING = "typing";
    public static final String SEEN = "seen";
    public static final String RATING = "rating";
    public static final String MESSAGE_ACK = "message_ack";
    public static final String CHAT = "chat";
    public static final String HISTORY = "history";

    public final Provider<AgentRepository> agentRepository;
    public final Provider<HistoryContract> historyRepository;
    public final Provider<TypingRepository> typingRepository;
    public final Provider<RatingRepository> ratingRepository;
    public final Provider<ChatSource> chatSource;
    public final Provider<SendMessageRepository> sendMessageRepository;
    /**
     * Null until the first get; afterwards the one dispatcher every call returns.
     */
    public MessageHandler handler;

    public HandlerBinding(Provider<AgentRepository> agentRepository, Provider<HistoryContract> historyRepository,
                          Provider<TypingRepository> typingRepository, Provider<RatingRepository> ratingRepository,
                          Provider<ChatSource> chatSource, Provider<SendMessageRepository> sendMessageRepository) {
        this.agentRepository = agentRepository;
        this.historyRepository = historyRepository;
        this.typingRepository = typingRepository;
        this.ratingRepository = ratingRepository;
        this.chatSource = chatSource;
        this.sendMessageRepository = sendMessageRepository;
    }

    @Override
    public synchronized MessageHandler get() {
        if (handler == null) {
            HashMap<String, SocketMessageHandler> handlers = new HashMap<>();
            // Each factory's index chooses what it builds; the cast throws ClassCastException if
            // that product is not a SocketMessageHandler.
            handlers.put(AGENT_ASSIGN, (SocketMessageHandler) new HandlerProvider(agentRepository, 0).get());
            handlers.put(HISTORY, (SocketMessageHandler) new HandlerProvider(chatSource, 1).get());
            handlers.put(CHAT, (SocketMessageHandler) new VariantProvider(0, chatSource).get());
            handlers.put(AGENT_INFO, (SocketMessageHandler) new VariantProvider(1, agentRepository).get());
            handlers.put(AGENT_UPDATE, (SocketMessageHandler) new TypingProvider(1, agentRepository).get());
            handlers.put(SEEN, (SocketMessageHandler) new ComponentFactory(historyRepository, 3).get());
            handlers.put(TYPING, (SocketMessageHandler) new ComponentFactory(typingRepository, 4).get());
            handlers.put(RATING, (SocketMessageHandler) new DependencyFactory(ratingRepository, 1).get());
            // No factory builds these two.
            handlers.put(AGENT_TYPING, new AgentTypingHandler(agentRepository.get()));
            // One instance serves both acknowledgements and agents' messages, so both types reach
            // the same send repository and its map of sent frames.
            SendMessageHandler messages = new SendMessageHandler(historyRepository.get(), sendMessageRepository.get());
            handlers.put(MESSAGE_ACK, messages);
            handlers.put(SendMessageRepository.MESSAGE_TYPE, messages);
            // The map is complete here; no later call adds to it.
            handler = new MessageHandler(handlers);
        }
        return handler;
    }
}
