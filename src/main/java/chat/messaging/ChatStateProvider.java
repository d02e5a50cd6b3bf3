/*
 * Builds one chat state view model per get() call from nine injected providers. Eight of them are
 * resolved in constructor-argument order and passed to the ChatStateViewModelDefault constructor.
 * The ninth, the chat source, is resolved afterwards and written into the dataSource field, so
 * that value is not available while the constructor runs. Each provider is queried again on every
 * call, so whether dependencies are shared between instances depends on the providers themselves.
 */
package chat.messaging;

import profile.ProfileRepository;
import dagger.internal.Factory;
import typing.TypingRepository;
import hb.ChatSource;
import ia.HandlerBinding;
import nb.MessageHandler;
import javax.inject.Provider;
import ta.AgentRepository;
import ua.ChatStateRepository;
import app.history.HistoryContract;
import yb.MessageTransmitter;
import pagination.Paginator;

public final class ChatStateProvider implements Factory {
    public final Provider< ChatStateRepository > chatStateRepository;
    public final Provider< ProfileRepository > profileRepository;
    public final Provider< HistoryContract > historyRepository;
    public final Provider< Paginator > paginationRepository;
    public final Provider< TypingRepository > typingRepository;
    public final Provider< MessageTransmitter > messageTransmitter;
    /**
     * Typed as a MessageHandler provider although the constructor receives a HandlerBinding, which
     * is stored here unchanged.
     */
    public final Provider< MessageHandler > handler;
    public final Provider< AgentRepository > agentRepository;
    public final Provider<ChatSource> chatSource;


    public ChatStateProvider(
        Provider<ChatStateRepository> chatStateRepository,
        Provider<ProfileRepository> profileRepository,
        Provider<HistoryContract> historyRepository,
        Provider<Paginator> paginationRepository, Provider<TypingRepository> typingRepository,
        Provider< MessageTransmitter > messageTransmitter,
        HandlerBinding handler,
        Provider<AgentRepository> agentRepository,
        Provider<ChatSource> chatSource)
        {
            this.chatStateRepository = chatStateRepository;
            this.profileRepository = profileRepository;
            this.historyRepository = historyRepository;
            this.paginationRepository = paginationRepository;
            this.typingRepository = typingRepository;
            this.messageTransmitter = messageTransmitter;
            this.handler = handler;
            this.agentRepository = agentRepository;
            this.chatSource = chatSource;
        }

    @Override
    public Object get() {

        // A new instance is created on each call; nothing is cached here.
        BaseChatStateViewModel instance = new ChatStateViewModelDefault(
                chatStateRepository.get(),
                profileRepository.get(),
                historyRepository.get(),
                paginationRepository.get(),
                typingRepository.get(),
                messageTransmitter.get(),
                handler.get(),
                agentRepository.get()
        );
        // Set only after construction, so the view model's constructor cannot rely on it.
        instance.dataSource = chatSource.get();
            return instance;
    }
}
