/*
 * Concrete chat state view model that only forwards its eight dependencies, unchanged and in
 * order, to BaseChatStateViewModel and adds no behaviour.
 */
package chat.messaging;

import androidx.annotation.NonNull;
import profile.ProfileRepository;
import typing.TypingRepository;
import nb.MessageHandler;
import ta.AgentRepository;
import ua.ChatStateRepository;
import app.history.HistoryContract;
import yb.MessageTransmitter;
import pagination.Paginator;

public final class ChatStateViewModelAlt extends BaseChatStateViewModel {


    /**
     * Same parameter list and order as ChatStateViewModel, so both can be built from identical
     * provider sets.
     */
    public ChatStateViewModelAlt(@NonNull ChatStateRepository chatStateRepository,
                                 @NonNull ProfileRepository profileRepository,
                                 @NonNull HistoryContract historyRepository,
                                 @NonNull Paginator paginationRepository,
                                 @NonNull TypingRepository typingRepository,
                                 @NonNull MessageTransmitter messageTransmitter,
                                 @NonNull MessageHandler handler,
                                 @NonNull AgentRepository agentRepository
    ) {
        // ChatViewModelSelector creates this class for variant 0 and assigns dataSource only after
        // this call, so the base constructor runs without it.
        super(chatStateRepository,profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository);
    }

}
