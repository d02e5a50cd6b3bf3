/*
 * Chooses between two chat state view model classes by an integer variant and assembles the chosen
 * one. On each get() the eight constructor dependencies are pulled from their providers in
 * parameter order and a new instance is built. The chat source provider is queried last so its
 * value can be written to the instance's dataSource field. The two branches run the same steps and
 * differ only in the class created.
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

// Dagger factory for the chat state view model variants
public final class ChatViewModelSelector implements Factory {
    public final Provider< ChatStateRepository> chatStateRepository;
    public final Provider< ProfileRepository> profileRepository;
    public final Provider< HistoryContract> historyRepository;
    public final Provider< Paginator> paginationRepository;
    public final Provider< TypingRepository> typingRepository;
    public final Provider< MessageTransmitter> messageTransmitter;
    public final Provider< MessageHandler> handler;
    public final Provider< AgentRepository> agentRepository;
    public final Provider< ChatSource> chatSource;
    /**
     * Read only inside get(); 0 picks ChatStateViewModelAlt, and anything else picks
     * ChatStateViewModelSecondary.
     */
    public final int variant;


    /**
     * The handler argument is a HandlerBinding, kept in the field typed as a MessageHandler
     * provider and resolved like the others.
     */
    public ChatViewModelSelector(

        Provider< ChatStateRepository > chatStateRepository,
        Provider< ProfileRepository > profileRepository,
        Provider< HistoryContract > historyRepository,
        Provider< Paginator > paginationRepository, Provider< TypingRepository > typingRepository,
        Provider< MessageTransmitter > messageTransmitter,
        HandlerBinding handler,
        Provider< AgentRepository > agentRepository,
        Provider< ChatSource > chatSource, int variant)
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
        this.variant = variant;
    }

    @Override
    public Object get() {
        // Example: with variant 0 the result is a ChatStateViewModelAlt; with 3 or -1 it is a
        // ChatStateViewModelSecondary.
        switch ( variant) {
            case 0: {
                BaseChatStateViewModel instance = new ChatStateViewModelAlt(
                        chatStateRepository.get(),
                        profileRepository.get(),
                        historyRepository.get(),
                        paginationRepository.get(),
                        typingRepository.get(),
                        messageTransmitter.get(),
                        handler.get(),
                        agentRepository.get()
                );
                // dataSource is assigned only after the constructor returns, so the base class
                // cannot use it during construction.
                instance.dataSource = chatSource.get();

                return instance;
            }
            default: {
                BaseChatStateViewModel instance = new ChatStateViewModelSecondary(
                        chatStateRepository.get(),
                        profileRepository.get(),
                        historyRepository.get(),
                        paginationRepository.get(),
                        typingRepository.get(),
                        messageTransmitter.get(),
                        handler.get(),
                        agentRepository.get()
                );
                // No caching: every call creates a new instance and queries all nine providers
                // again.
                instance.dataSource = chatSource.get();

                return instance;
            }

        }
    }
}
