/*
 * Holds the chat screen's state and derives both the message list and the header and input flags
 * from it. Each source (history, typing, agents, pagination, rating) feeds chatState through
 * updateState, which clones the current ChatState, applies a change and publishes the clone. items
 * reruns the DispatchingCallback over every published state. A second group of LiveData
 * (connectedAgents, typingAgents, the enable flags) follows the agents, typing and connection
 * directly. Sources publish with setValue, so they must fire on the main thread; connection
 * changes are forwarded by posting to the main handler or by postValue.
 */
package com.fensanix.sdk.ui.chat;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import agents.AgentStatus;
import agents.ChatAgent;

import app.connection.ConnectionState;
import app.connection.StateHolder;
import app.dispatch.DispatchingCallback;
import app.history.HistoryState;

import com.fensanix.sdk.model.pojo.message.ClientMessage;
import com.fensanix.sdk.model.pojo.rate.RateSettings;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import db.SendMessageRepository;

import dependencies.ProvidedDependency;

import events.ChatEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.UnaryOperator;

import profile.ProfileRepository;

import pagination.PaginationState;

import pending.PendingMessage;

import prompt.Prompt;
import prompt.PromptState;

import rate.RatingController;
import rate.RatingForm;

import timeline.ChatItem;
import timeline.EntryStatus;
import timeline.SenderEntry;
import timeline.TimelineEntry;

import ta.AgentRepository;

import typing.PeerTyping;
import typing.TypingInfo;
import typing.TypingState;

import upload.ImageMessageContent;
import upload.UploadRepository;

/**
 * The chat screen's view model. Its chat state follows the history and typing repositories and
 * the connection; items is the list the messages view shows, rebuilt from the chat state by
 * DispatchingCallback kind 5 whenever the state changes.
 */
public final class ChatViewModel extends ViewModel {
    public final Session session;
    public final LiveData<List<ChatAgent>> agents;
    /**
     * Holds a value from the constructor on, and updateState relies on that when it copies the
     * current state.
     */
    public final MediatorLiveData<ChatState> chatState = new MediatorLiveData<>();
    public final LiveData<List<ChatItem>> items;
    /** The rating form the prompt's row shows. */
    public final RatingController rating = new RatingController();

    private final StateHolder connection;
    /**
     * Bound to the main looper so that connectionObserver's setValue runs on the main thread, as
     * LiveData requires.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Connection states arrive on the socket's thread; the state current when the main thread
    // runs this is published again.
    private final Observer<Object> connectionObserver =
            state -> mainHandler.post(() -> chatState.setValue(chatState.getValue()));

    /** history and typing are the history and typing repositories' published states. */
    public ChatViewModel(ProfileRepository profile, LiveData<HistoryState> history, LiveData<TypingState> typing,
            StateHolder connection, LiveData<List<ChatAgent>> agents) {
        this.connection = connection;
        this.session = new Session(connection);
        this.agents = agents;
        bindScreen(typing, connection);
        // The initial state is published before any source is added, so the first source
        // callback's updateState always finds a state to copy.
        ChatState initial = new ChatState();
        initial.clientId = profile.storage.getClientId();
        // An already published history is used at once; otherwise a placeholder HistoryState
        // stands in, and historyLoaded stays false until the first history value arrives.
        initial.history = history.getValue() != null ? history.getValue() : new HistoryState(0L, 7);
        chatState.setValue(initial);
        chatState.addSource(history, state -> updateState(chat -> {
            chat.history = state;
            chat.historyLoaded = true;
            // Each new history prunes sending through stillSending, so a message leaves sending
            // once its id is no longer in the repository's sent map.
            chat.sending = stillSending(chat.sending);
            return chat;
        }));
        chatState.addSource(typing, state -> updateState(chat -> {
            chat.typing = peerTyping(state);
            return chat;
        }));
        // The timeline depends on the agents and on whether the session is connected, so either
        // change rebuilds it.
        chatState.addSource(agents, list -> chatState.setValue(chatState.getValue()));
        // Registered without a lifecycle owner, so only onCleared removes it.
        connection.getState().observe(connectionObserver);
        // Built once and reused. Transformations.map runs it on every chatState value while items
        // is observed, including re-publishes of the same object, which is how agent and
        // connection changes rebuild the list.
        DispatchingCallback timeline = new DispatchingCallback(5, this);
        items = Transformations.map(chatState, state -> (List<ChatItem>) timeline.apply(state));
    }

    /** The loading marker follows the history pager's published state. */
    public final void followPagination(LiveData<PaginationState> pagination) {
        // Only loading is copied into the chat state; no other pagination field reaches the
        // timeline.
        chatState.addSource(pagination, state -> updateState(chat -> {
            chat.loading = state.loading;
            return chat;
        }));
    }

    /**
     * A rating request (the rating store's id) shows the form with settings and the prompt at the
     * time it arrived; closing the form hides the prompt.
     */
    public final void followRating(LiveData<String> ratingId, RateSettings settings) {
        // Each id emission reshows the form with the settings given here; the id value itself is
        // not read.
        chatState.addSource(ratingId, id -> {
            rating.show(settings);
            // The prompt's time is wall-clock seconds truncated, e.g. 1234567 ms gives 1234.
            setPrompt(new Prompt(PromptState.Shown.INSTANCE, System.currentTimeMillis() / 1000));
        });
        // Only a hidden form changes the prompt; any other form state leaves the prompt as the id
        // handler set it.
        chatState.addSource(rating.state, state -> {
            if (state.form instanceof RatingForm.Hidden) {
                setPrompt(new Prompt(PromptState.Hidden.INSTANCE, 0L));
            }
        });
    }

    private void setPrompt(Prompt prompt) {
        updateState(chat -> {
            chat.prompt = prompt;
            return chat;
        });
    }

    /** Applies a change to a copy of the chat state and publishes it (main thread). */
    public final void updateState(UnaryOperator<ChatState> change) {
        // copy is shallow, so a change must assign new lists, maps or wrappers rather than mutate
        // the shared ones. The defaults are immutable empty collections and would throw if
        // mutated. This must run on the main thread because setValue does.
        chatState.setValue(change.apply(chatState.getValue().copy()));
    }

    @Override
    protected void onCleared() {
        // Both connection observers were added without an owner, so these calls are the only place
        // they are removed.
        connection.getState().removeObserver(connectionObserver);
        connection.getState().removeObserver(inputObserver);
    }

    /**
     * The agent store's agents as the screen shows them: an agent in the chat is active, a
     * negative id is a bot's, and the status "online" is Online.
     */
    public static LiveData<List<ChatAgent>> agentsOf(AgentRepository store) {
        // Each new agent list maps to a fresh ChatAgent list in the same order.
        return Transformations.map(store.agents, states -> {
            List<ChatAgent> agents = new ArrayList<>(states.size());
            for (AgentRepository.AgentState state : states) {
                // The bot check comes first, so a negative id is a bot whatever its status.
                // Otherwise only the exact text "online" counts, e.g. id 5 with "away" is Offline.
                AgentStatus status = state.agent.id < 0 ? AgentStatus.ChatBotType.INSTANCE
                        : "online".equals(state.status) ? AgentStatus.Online.INSTANCE : AgentStatus.Offline.INSTANCE;
                // The id becomes its decimal text, which describe and typingAgents compare
                // against; a null name becomes empty.
                agents.add(new ChatAgent(String.valueOf(state.agent.id), state.agent.name != null ? state.agent.name : "",
                        state.agent.photo, status, state.assigned));
            }
            return agents;
        });
    }

    /** The agent who typed last, at its typing time in seconds. */
    static PeerTyping peerTyping(TypingState state) {
        TypingInfo latest = null;
        for (TypingInfo info : state.agents) {
            // With >=, the later entry wins on equal timestamps. An empty list leaves latest null
            // and gives PeerTyping(null).
            if (latest == null || info.timestamp >= latest.timestamp) {
                latest = info;
            }
        }
        // Integer division truncates, e.g. 12345 becomes 12.
        return new PeerTyping(latest == null ? null
                : new PeerTyping.Current(latest.agentId, latest.timestamp / 1000, latest.insight));
    }

    /** Puts entry at key, or at the next free key after it so no entry replaces another. */
    public static void addEntry(TreeMap<Long, TimelineEntry> timeline, long key, TimelineEntry entry) {
        // Example: with keys 10 and 11 taken, key 10 lands at 12, so a colliding entry sorts right
        // after those already there.
        while (timeline.containsKey(key)) {
            key++;
        }
        timeline.put(key, entry);
    }

    /**
     * Appends the group of consecutive messages from one sender to list, each marked with its
     * place in the group, and empties the group.
     */
    public static void flushGroup(String clientId, List<SenderEntry> group, List<ChatItem> list) {
        int size = group.size();
        for (int i = 0; i < size; i++) {
            // A group of three gets First, Middle, Last; a group of one gets Plain; an empty group
            // adds nothing.
            EntryStatus status = size == 1 ? EntryStatus.Plain.INSTANCE
                    : i == 0 ? EntryStatus.First.INSTANCE
                    : i == size - 1 ? EntryStatus.Last.INSTANCE : EntryStatus.Middle.INSTANCE;
            // The row's view type is read from the entry after its status is set, so its place in
            // the group can pick how it is drawn.
            SenderEntry entry = group.get(i).withStatus(status);
            list.add(new ChatItem(entry.getViewType(), entry));
        }
        // Clearing lets the caller reuse the same group list for the next sender.
        group.clear();
    }

    /** Whether the chat's socket session is connected now. */
    public static final class Session {
        private final StateHolder connection;

        Session(StateHolder connection) {
            this.connection = connection;
        }

        public boolean isConnected() {
            // Reads the state at call time; null before the first state counts as not connected.
            return connection.getState().getValue() instanceof ConnectionState.Connected;
        }
    }

    /** Messages of one kind: being sent, or system messages. */
    public static final class Messages<T> {
        public final List<T> messages;

        public Messages(List<T> messages) {
            this.messages = messages;
        }
    }

    /** Files being uploaded, by id. */
    public static final class Uploads {
        public final Map<String, ImageMessageContent> items;

        public Uploads(Map<String, ImageMessageContent> items) {
            this.items = items;
        }
    }

    /** The message waiting for its attachment's upload, if any. */
    public static final class Pending {
        public final ClientMessage message;

        public Pending(ClientMessage message) {
            this.message = message;
        }
    }

    /** Everything the timeline is built from. */
    public static final class ChatState implements Cloneable {
        public String clientId = "";
        public HistoryState history;
        public Messages<ClientMessage> sending = new Messages<>(Collections.emptyList());
        public List<ChatEvents.Event> events = Collections.emptyList();
        public Uploads uploads = new Uploads(Collections.emptyMap());
        public Pending pending = new Pending(null);
        public PeerTyping typing = new PeerTyping(null);
        public Messages<SocketMessage> system = new Messages<>(Collections.emptyList());
        public Prompt prompt = new Prompt(PromptState.Hidden.INSTANCE, 0L);
        public boolean historyLoaded;
        public boolean loading;

        /** How many timeline entries the state holds at most. */
        public int itemCount() {
            // Sums the sizes of every list and map and adds three; it needs history to be set,
            // which the constructor ensures.
            return history.messages.size() + sending.messages.size() + events.size() + uploads.items.size()
                    + system.messages.size() + 3;
        }

        public ChatState copy() {
            try {
                // Object.clone copies fields only, so the clone shares every list, map and wrapper
                // with the original.
                return (ChatState) clone();
            } catch (CloneNotSupportedException e) {
                // Not reached while the class implements Cloneable.
                throw new AssertionError(e);
            }
        }
    }

    // The chat screen's header and input state that ChatInputBinding observes, the attachment
    // waiting for the next message, and what the send path uses.
    public final MediatorLiveData<List<ChatAgent>> connectedAgents = new MediatorLiveData<>();
    public final MediatorLiveData<List<ChatAgent>> typingAgents = new MediatorLiveData<>();
    /**
     * Starts false and follows typingAgents: true while at least one known agent is typing.
     */
    public final MediatorLiveData<Boolean> isShowTyping = new MediatorLiveData<>(false);
    /**
     * These three flags start disabled, and inputObserver sets them from the connection state.
     */
    public final MutableLiveData<Boolean> messageInputEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> sendButtonEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> resendButtonEnabled = new MutableLiveData<>(false);
    /**
     * Visible while no attachment is pending; picking a file hides it until pendingMessage is
     * cleared.
     */
    public final MediatorLiveData<Boolean> actionsButtonVisible = new MediatorLiveData<>(true);
    public final MutableLiveData<PendingMessage> pendingMessage = new MutableLiveData<>();
    /** The connection state the socket's StateHolder publishes (null before the first). */
    public final MutableLiveData<Object> connectionState = new MutableLiveData<>();
    /**
     * These three are set from outside after construction. sendMessage needs sendMessageRepository
     * set first; stillSending also copes with it being null.
     */
    public ProvidedDependency sdkContext;
    public UploadRepository uploadRepository;
    public SendMessageRepository sendMessageRepository;
    // Input and buttons are enabled while the socket is connected; the state goes to the screen.
    private final Observer<Object> inputObserver = state -> {
        // postValue is used because the connection state may change off the main thread; values
        // posted in quick succession may arrive as only the last one.
        connectionState.postValue(state);
        boolean connected = state instanceof ConnectionState.Connected;
        messageInputEnabled.postValue(connected);
        sendButtonEnabled.postValue(connected);
        resendButtonEnabled.postValue(connected);
    };

    private void bindScreen(LiveData<TypingState> typing, StateHolder connection) {
        // Field initializers run before the constructor body, so these LiveData and inputObserver
        // exist here although declared below. agents must already be assigned, which the
        // constructor does first.
        connectedAgents.addSource(agents, connectedAgents::setValue);
        // Recomputed when either the agents or typing change, each time reading the other's
        // current value, which stays null until that side first publishes.
        typingAgents.addSource(agents, list -> typingAgents.setValue(typingAgents(list, typing.getValue())));
        typingAgents.addSource(typing, state -> typingAgents.setValue(typingAgents(agents.getValue(), state)));
        isShowTyping.addSource(typingAgents, list -> isShowTyping.setValue(!list.isEmpty()));
        actionsButtonVisible.addSource(pendingMessage, pending -> actionsButtonVisible.setValue(pending == null));
        // Called once right away so the inputs match the current state before the first change
        // arrives.
        inputObserver.onChanged(connection.getState().getValue());
        connection.getState().observe(inputObserver);
    }

    /** The known agents who are typing, in the typing state's order. */
    static List<ChatAgent> typingAgents(List<ChatAgent> agents, TypingState state) {
        List<ChatAgent> typing = new ArrayList<>();
        if (agents == null || state == null) {
            return typing;
        }
        // The outer loop over typing entries keeps the typing order. An id with no matching agent
        // adds nothing, and an id listed twice adds its agent twice.
        for (TypingInfo info : state.agents) {
            for (ChatAgent agent : agents) {
                if (agent.id.equals(String.valueOf(info.agentId))) {
                    typing.add(agent);
                }
            }
        }
        return typing;
    }

    /** Shows the message as being sent and hands it to the socket. */
    public final void sendMessage(ClientMessage message) {
        updateState(chat -> {
            // A new list, since the copied state shares the old one, which may be the immutable
            // empty list.
            List<ClientMessage> messages = new ArrayList<>(chat.sending.messages);
            messages.add(message);
            chat.sending = new Messages<>(messages);
            return chat;
        });
        // The message appears as sending before the repository gets it.
        sendMessageRepository.sendMessage(message.id, message.type, message.data);
    }

    /** The messages the server has not confirmed yet; a confirmed one is in the history. */
    private Messages<ClientMessage> stillSending(Messages<ClientMessage> sending) {
        List<ClientMessage> messages = new ArrayList<>();
        for (ClientMessage message : sending.messages) {
            // Keeps a message only while its id is still a key in the repository's sent map; with
            // no repository set, every message is kept.
            if (sendMessageRepository == null || sendMessageRepository.sent.containsKey(message.id)) {
                messages.add(message);
            }
        }
        return new Messages<>(messages);
    }
}
