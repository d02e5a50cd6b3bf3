/*
 * A final BaseChatStateViewModel subclass with no fields or overrides of its own, so all its state
 * and behavior come from the base.
 */
package chat.messaging;

import app.history.HistoryContract;

import nb.MessageHandler;

import pagination.Paginator;

import profile.ProfileRepository;

import ta.AgentRepository;

import typing.TypingRepository;

import ua.ChatStateRepository;

import yb.MessageTransmitter;

/**
 * One of the chat state view model variants the factories build; adds nothing to its base.
 */
public final class ChatStateViewModelLegacy extends BaseChatStateViewModel {
    /**
     * Hands the eight collaborators to the base constructor in the same order; they are stored
     * unchecked in public final fields, and dataSource begins null.
     */
    public ChatStateViewModelLegacy(ChatStateRepository chatStateRepository, ProfileRepository profileRepository,
                                HistoryContract historyRepository, Paginator paginationRepository,
                                TypingRepository typingRepository, MessageTransmitter messageTransmitter,
                                MessageHandler handler, AgentRepository agentRepository) {
        super(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
                messageTransmitter, handler, agentRepository);
    }
}
