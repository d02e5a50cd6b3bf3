/*
 * Drives the chat view model from real repositories and checks the flat item list it builds for
 * the messages screen. setUp seeds a client id, a connected state, one assigned agent and four
 * stored messages, two from the client and two from the agent, then waits until the history thread
 * has published them. Each test changes one input, such as extra chat state, agent presence,
 * pagination, client id or connection, and inspects items, which the observer reassigns to every
 * newly emitted list. Changes made on repository threads need idle before assertions, while
 * updateState takes effect by the next line.
 */
package app.dispatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.connection.ConnectionState;
import app.connection.StateHolderImpl;
import app.history.HistoryStore;
import com.fensanix.sdk.model.pojo.message.ClientMessage;
import com.fensanix.sdk.model.pojo.message.MessageStatus;
import com.fensanix.sdk.db.SdkDb;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.ui.chat.ChatViewModel;
import events.ChatEvents;
import events.EventItem;
import executors.AppExecutors;
import history.HistoryMessage;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import markers.MarkerItem;
import notices.NoticeItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pagination.PaginationPresenter;
import prefs.SharedStorage;
import profile.ProfileRepository;
import timeline.AgentMessageEntry;
import timeline.ChatItem;
import timeline.ClientMessageEntry;
import timeline.EntryStatus;
import timeline.EventEntry;
import timeline.OutgoingMessageEntry;
import timeline.SenderEntry;
import timeline.SystemMessageEntry;
import ta.AgentRepository;
import timeline.TypingEntry;
import typing.TypingRepositoryImpl;

/** DispatchingCallback kind 5 turns the chat screen's state into the messages list. */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    /**
     * Backed by Robolectric's application and shared by the history store and both profile
     * repositories.
     */
    private final SharedStorage storage = new SharedStorage(RuntimeEnvironment.getApplication());
    private final HistoryStore history = new HistoryStore(new AppExecutors(), storage, new ProfileRepository(storage));
    private final TypingRepositoryImpl typing = new TypingRepositoryImpl(new AppExecutors());
    private final AgentRepository agents = new AgentRepository(new SdkDb(RuntimeEnvironment.getApplication()).agentDao());
    private final PaginationPresenter pagination = new PaginationPresenter(new AppExecutors());
    private final StateHolderImpl connection = new StateHolderImpl();
    private ChatViewModel viewModel;
    /**
     * Reassigned by the observer on each emission, so it always holds the latest list.
     */
    private List<ChatItem> items;

    @Before
    public void setUp() throws Exception {
        // Client id 7 makes messages sent by 7 the client's own; those sent by 42 come from the
        // agent.
        storage.clientId.setValue("7", SharedStorage.KEYS[1]);
        connection.updateState(ConnectionState.Connected.INSTANCE);
        // Assigns agent 42, the sender of the last two seeded messages.
        agents.assignAgent("42", "Ann");
        viewModel = new ChatViewModel(new ProfileRepository(storage), history.getStateFlow(), typing.getState(),
                connection, ChatViewModel.agentsOf(agents));
        // Links pagination state so loadNextPage and clear reach the item list.
        viewModel.followPagination(pagination.observableState);
        // observeForever keeps the observer active without a lifecycle owner.
        viewModel.items.observeForever(list -> items = list);
        // Ids begin with the send time, so these sort as client messages at 100 and 102, then
        // agent messages at 105 and 106.
        for (String[] message : new String[][] {{"100.1", "7"}, {"102.2", "7"}, {"105.3", "42"}, {"106.4", "42"}}) {
            history.addMessage(new HistoryMessage(message[0], "text/plain", message[1], "text", MessageStatus.Sending.INSTANCE));
        }
        // Blocks until the adds have run on the history thread and their results reached the main
        // looper.
        idle(history.executor);
    }

    /** Waits for the repository's thread, then delivers what it published. */
    private static void idle(ExecutorService executor) throws Exception {
        // Getting the empty task's result waits for the work queued ahead of it; idling then runs
        // what that work posted.
        executor.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
    }

    private static EntryStatus status(ChatItem item) {
        // Only entries with a sender carry a status; the cast fails for any other entry.
        return ((SenderEntry) item.entry).status;
    }

    @Test
    public void stateBecomesTheGroupedListWithEventsBetweenGroupsAndTheFrontMarker() {
        // The event at 103 falls between the client's 102 and the agent's 105, the system
        // message's key 104 places it just before the agent group, and the outgoing message at 110
        // is newest.
        viewModel.updateState(chat -> {
            chat.events = Collections.singletonList(new ChatEvents.Event(103L, 1, "joined"));
            chat.sending = new ChatViewModel.Messages<>(Collections.singletonList(
                    new ClientMessage("u1", 110L, "text/plain", "hi", MessageStatus.Sending.INSTANCE)));
            // A system message's key is the second part of its id.
            chat.system = new ChatViewModel.Messages<>(Collections.singletonList(
                    new SocketMessage("system", "closed", "1.104", null, null, null, null)));
            return chat;
        });
        // Eight items: front marker, two client messages, event, system notice, two agent
        // messages, outgoing message.
        assertEquals(8, items.size());
        // Marker 1 leads because the first message is the client's and no agent is online.
        assertEquals(1, ((MarkerItem) items.get(0)).marker);
        assertTrue(items.get(1).entry instanceof ClientMessageEntry);
        // A two-message group marks its ends First and Last.
        assertSame(EntryStatus.First.INSTANCE, status(items.get(1)));
        assertSame(EntryStatus.Last.INSTANCE, status(items.get(2)));
        assertTrue(items.get(3) instanceof EventItem);
        assertEquals("joined", ((EventEntry) items.get(3).entry).text);
        assertEquals("closed", ((SystemMessageEntry) ((NoticeItem) items.get(4)).entry).message.data);
        AgentMessageEntry firstAgent = (AgentMessageEntry) items.get(5).entry;
        AgentMessageEntry lastAgent = (AgentMessageEntry) items.get(6).entry;
        assertEquals(EntryStatus.First.INSTANCE, firstAgent.status);
        // Only the newest agent message is flagged latest.
        assertEquals(Arrays.asList(false, true), Arrays.asList(firstAgent.latest, lastAgent.latest));
        // The outgoing message has a blank sender, so it is the client's and starts a new group
        // after the agent's.
        assertTrue(items.get(7).entry instanceof OutgoingMessageEntry);
        // A group of one message gets the Plain status.
        assertSame(EntryStatus.Plain.INSTANCE, status(items.get(7)));
    }

    @Test
    public void frontMarkerNeedsNoOnlineAgentAndLoadingMarkerEndsTheList() {
        // With the agent online, the front marker is dropped.
        agents.updateAgent("42", "online");
        shadowOf(getMainLooper()).idle();
        // Loading a page appends marker 2 at the end of the list.
        pagination.loadNextPage();
        shadowOf(getMainLooper()).idle();
        assertTrue(items.get(0).entry instanceof ClientMessageEntry);
        assertEquals(2, ((MarkerItem) items.get(items.size() - 1)).marker);

        // The marker also needs the first item to be the client's message.
        agents.updateAgent("42", "away");
        shadowOf(getMainLooper()).idle();
        // An event at 99 precedes every message, so the first item is no longer the client's
        // message and no marker is added.
        viewModel.updateState(chat -> {
            chat.events = Collections.singletonList(new ChatEvents.Event(99L, 1, "joined"));
            return chat;
        });
        assertTrue(items.get(0) instanceof EventItem);
        // Removing the event restores marker 1 now that the agent is away.
        viewModel.updateState(chat -> {
            chat.events = Collections.emptyList();
            return chat;
        });
        assertEquals(1, ((MarkerItem) items.get(0)).marker);
    }

    @Test
    public void blankClientIdGivesOnlyTheLoadingMarker() {
        viewModel.updateState(chat -> {
            // A client id of whitespace only counts as blank and hides every message.
            chat.clientId = " ";
            return chat;
        });
        pagination.loadNextPage();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, items.size());
        assertEquals(2, ((MarkerItem) items.get(0)).marker);
        // Clearing pagination removes the loading marker, leaving nothing.
        pagination.clear();
        shadowOf(getMainLooper()).idle();
        assertTrue(items.isEmpty());
    }

    @Test
    public void typingNoticeWhileDisconnectedFollowsTheNewestMessage() throws Exception {
        // A closed connection is the disconnected case the notice is tested under.
        connection.updateState(ConnectionState.Closed.INSTANCE);
        typing.startTyping(42L, "");
        idle(typing.executor);
        // No marker this time: the four messages come first and the typing notice last.
        assertEquals(5, items.size());
        assertSame(EntryStatus.First.INSTANCE, status(items.get(0)));
        assertTrue(items.get(3).entry instanceof AgentMessageEntry);
        assertTrue(items.get(4) instanceof NoticeItem);
        // The notice carries the agent id given to startTyping.
        assertEquals(42L, ((TypingEntry) items.get(4).entry).typing.current.agentId);
    }
}
