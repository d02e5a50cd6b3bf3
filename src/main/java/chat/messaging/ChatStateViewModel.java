/*
 * Concrete chat state view model with no behaviour of its own: its constructor forwards all eight
 * dependencies, in the same order, to BaseChatStateViewModel.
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

public final class ChatStateViewModel extends BaseChatStateViewModel {


    /**
     * All parameters are marked non-null; no checks are made here.
     */
    public ChatStateViewModel( @NonNull ChatStateRepository chatStateRepository,
                               @NonNull ProfileRepository profileRepository,
                               @NonNull HistoryContract historyRepository,
                               @NonNull Paginator paginationRepository,
                               @NonNull TypingRepository typingRepository,
                               @NonNull MessageTransmitter messageTransmitter,
                               @NonNull MessageHandler handler,
                               @NonNull AgentRepository agentRepository
                               )

    {
        // The dataSource field is not among these arguments; ChatViewModelFactory sets it after
        // this constructor returns when its variant is 0.
        super(chatStateRepository,profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository);
    }

}
