/*
 * Creates a chat state view model whose concrete class is chosen by a fixed integer variant. Each
 * get() call resolves eight dependency providers in a fixed order and passes them to the chosen
 * constructor. It then resolves the chat source and stores it in the new instance's dataSource
 * field before returning it. Both branches share this sequence and differ only in the class they
 * instantiate.
 */
package chat.messaging;

import profile.ProfileRepository;
import dagger.internal.Factory;
import typing.TypingRepository;
import hb.ChatSource;
import ia.HandlerBinding;
import javax.inject.Provider;
import ta.AgentRepository;
import ua.ChatStateRepository;
import app.history.HistoryContract;
import yb.MessageTransmitter;
import pagination.Paginator;
import nb.MessageHandler;

// Dagger factory for the chat state view model variants
public final class ChatViewModelFactory implements Factory {
    public final Provider<ChatStateRepository> chatStateRepository;
    public final Provider<ProfileRepository> profileRepository;
    public final Provider<HistoryContract> historyRepository;
    public final Provider<Paginator> paginationRepository;
    public final Provider<TypingRepository> typingRepository;
    public final Provider<MessageTransmitter> messageTransmitter;
    public final Provider<MessageHandler> handler;
    public final Provider<AgentRepository> agentRepository;
    public final Provider<ChatSource> chatSource;
    /**
     * Fixed at construction; only 0 is treated specially, and every other value selects the
     * default branch.
     */
    public final int variant;


    /**
     * The HandlerBinding is stored in the MessageHandler provider field and is resolved exactly
     * like the other providers.
     */
    public ChatViewModelFactory(

            Provider<ChatStateRepository> chatStateRepository,
            Provider<ProfileRepository> profileRepository,
            Provider<HistoryContract> historyRepository,
            Provider<Paginator> paginationRepository, Provider<TypingRepository> typingRepository,
            Provider<MessageTransmitter> messageTransmitter,
            HandlerBinding handler,
            Provider<AgentRepository> agentRepository,
            Provider<ChatSource> chatSource, int variant) {
        this.chatStateRepository = chatStateRepository;
        this.profileRepository = profileRepository;
        this.historyRepository = historyRepository;
        this.paginationRepository = paginationRepository;
        this.typingRepository = typingRepository;
        this.messageTransmitter = messageTransmitter;
        this.handler = handler;
        this.agentRepository = agentRepository;
        this.chatSource = chatSource;
        this.variant = variant;
    }

    @Override
    public Object get() {
        // Example: variant 0 yields ChatStateViewModel; variant 1, 2 or -1 all fall through to
        // ChatStateViewModelLegacy.
        switch ( variant) {
            case 0: {
                BaseChatStateViewModel instance = new ChatStateViewModel(
                        chatStateRepository.get(),
                        profileRepository.get(),
                        historyRepository.get(),
                        paginationRepository.get(),
                        typingRepository.get(),
                        messageTransmitter.get(),
                        handler.get(),
                        agentRepository.get()
                );
                // Set after the constructor, so dataSource is filled in before the instance leaves
                // the factory but is not visible during construction.
                instance.dataSource = chatSource.get();

                return instance;
            }
            default: {
                BaseChatStateViewModel instance = new ChatStateViewModelLegacy(
                        chatStateRepository.get(),
                        profileRepository.get(),
                        historyRepository.get(),
                        paginationRepository.get(),
                        typingRepository.get(),
                        messageTransmitter.get(),
                        handler.get(),
                        agentRepository.get()
                );
                // Same late assignment as the variant 0 branch; a fresh instance is built on every
                // get() call.
                instance.dataSource = chatSource.get();

                return instance;
            }

        }
    }
}
