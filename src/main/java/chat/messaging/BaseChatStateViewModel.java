/*
 * Base for the chat state view model variants: an androidx ViewModel that keeps eight
 * collaborators in public final fields, set once by the constructor, plus one mutable ChatSource.
 * The subclasses only forward their constructor arguments, so every variant holds the same state.
 * Because dataSource is not a constructor argument, it stays null from construction until
 * something assigns it.
 */
package chat.messaging;

import androidx.lifecycle.ViewModel;

import app.history.HistoryContract;

import hb.ChatSource;

import nb.MessageHandler;

import pagination.Paginator;

import profile.ProfileRepository;

import ta.AgentRepository;

import typing.TypingRepository;

import ua.ChatStateRepository;

import yb.MessageTransmitter;

/**
 * Holds the chat's repositories and services for the chat state view models; the factories set
 * dataSource after construction.
 */
public abstract class BaseChatStateViewModel extends ViewModel {
    public final ChatStateRepository chatStateRepository;
    public final ProfileRepository profileRepository;
    public final HistoryContract historyRepository;
    public final Paginator paginationRepository;
    public final TypingRepository typingRepository;
    public final MessageTransmitter messageTransmitter;
    public final MessageHandler handler;
    public final AgentRepository agentRepository;
    /**
     * The one mutable field: null after construction, and a later assignment replaces it, so
     * readers see the source set last.
     */
    public ChatSource dataSource;

    /**
     * No argument is checked; each one, null included, is stored as given.
     */
    public BaseChatStateViewModel(ChatStateRepository chatStateRepository, ProfileRepository profileRepository,
                                  HistoryContract historyRepository, Paginator paginationRepository,
                                  TypingRepository typingRepository, MessageTransmitter messageTransmitter,
                                  MessageHandler handler, AgentRepository agentRepository) {
        this.chatStateRepository = chatStateRepository;
        this.profileRepository = profileRepository;
        this.historyRepository = historyRepository;
        this.paginationRepository = paginationRepository;
        this.typingRepository = typingRepository;
        this.messageTransmitter = messageTransmitter;
        this.handler = handler;
        this.agentRepository = agentRepository;
    }
}
