/*
 * Builds the real repositories on a Robolectric context and a fresh SdkDb, wires them into
 * HandlerBinding through supplier lambdas, and feeds SocketMessage objects straight to the
 * MessageHandler that binding returns. Assertions then read repository state, the agents table and
 * the chat preferences. The tests cover messages that should apply, messages missing the field
 * their handler checks, unassigning agents, one-time acknowledgement, the transmitter's queue, and
 * which concrete class each indexed factory returns. Results written on executor threads are
 * polled with Await.until. setUp rebuilds everything for each test and tearDown closes the
 * database.
 */
package chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import agents.db.AgentDao;

import android.content.Context;

import app.history.HistoryStore;
import app.logging.ComponentFactory;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.db.SdkDb;
import com.fensanix.sdk.socket.Await;

import db.SendMessageRepository;

import dependencies.ProvidedDependency;

import di.SdkModule;

import entities.Agent;

import executors.AppExecutors;
import executors.ExecutorProvider;

import ha.ChatModule;

import hb.ChatSource;

import ia.HandlerBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import nb.MessageHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pagination.Paginator;

import prefs.SharedStorage;

import profile.ProfileRepository;

import rating.RatingRepository;

import ta.AgentRepository;

import typing.TypingProvider;
import typing.TypingRepository;

import ua.ChatStateRepository;

import yb.MessageTransmitter;

/**
 * Socket messages reach their handlers, built by the SDK's factories, and change the real
 * repositories.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketHandlersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppExecutors executors = new AppExecutors();
    private SdkDb db;
    private AgentDao agentDao;
    private AgentRepository agents;
    private TypingRepository typing;
    private SharedStorage storage;
    private ProfileRepository profile;
    private HistoryStore history;
    private RatingRepository rating;
    private MessageTransmitter transmitter;
    private SendMessageRepository sendMessages;
    private ChatSource chatSource;
    private HandlerBinding binding;
    private MessageHandler handler;

    @Before
    public void setUp() {
        db = new SdkDb(context);
        agentDao = db.agentDao();
        agents = new AgentRepository(agentDao);
        // Index 0 makes TypingProvider return a TypingRepository; with index 2 it returns an
        // AgentInteractor instead, as the factory test shows, and this cast would fail.
        typing = (TypingRepository) new TypingProvider(0, (Provider<ExecutorProvider>) () -> executors).get();
        storage = new SharedStorage(context);
        storage.clientId.setValue("client-1", SharedStorage.KEYS[1]);
        profile = new ProfileRepository(storage);
        history = new HistoryStore(executors, storage, profile);
        rating = new RatingRepository();
        transmitter = new MessageTransmitter();
        sendMessages = new SendMessageRepository(transmitter, profile);
        chatSource = (ChatSource) new VariantProvider(2, new ChatModule(new ProvidedDependency(context))).get();
        // Each supplier returns the single instance built above, so the handlers write to the same
        // repositories the assertions read.
        binding = new HandlerBinding(() -> agents, () -> history, () -> typing, () -> rating, () -> chatSource,
                () -> sendMessages);
        // The factory test expects the view model built from binding to hold this same handler
        // instance.
        handler = binding.get();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Fills the remaining three SocketMessage fields with null and calls the handler directly,
     * with no socket involved.
     */
    private void on(String type, String data, String id, String context) {
        handler.onMessage(new SocketMessage(type, data, id, context, null, null, null));
    }

    @Test
    public void messagesChangeTheRepositoriesTheirHandlersName() {
        // Agent id 7 ties these four messages to one agent: info sets name and title, assign and
        // agent typing set the two flags, and update sets the status.
        on(HandlerBinding.AGENT_INFO, "{\"name\":\"Anna\",\"title\":\"Support\"}", "7", null);
        on(HandlerBinding.AGENT_ASSIGN, "", "7", null);
        on(HandlerBinding.AGENT_TYPING, "Hel", "7", null);
        on(HandlerBinding.AGENT_UPDATE, "online", "7", null);
        on(HandlerBinding.TYPING, "Hel", "7", null);
        on(HandlerBinding.RATING, null, "r-1", null);
        on(HandlerBinding.CHAT, null, "c-1", null);
        // The history message's id is stored unchanged as last_history_id in the chat preferences.
        on(HandlerBinding.HISTORY, null, "1700000000.2", null);
        // Registers u-1 so that the acknowledgement two lines down, which carries u-1 in its
        // context field, has a sent message to match; history then holds one message.
        sendMessages.sendMessage("u-1", "text/plain", "Hello");
        on(HandlerBinding.MESSAGE_ACK, "1700000000.1", null, "u-1");
        // SEEN keeps only the whole-number part of its data, so lastSeenTimestamp becomes
        // 1700000000.
        on(HandlerBinding.SEEN, "1700000000.1", null, null);

        AgentRepository.AgentState anna = agents.getAgents().get(0);
        assertEquals("Anna", anna.agent.name);
        assertTrue(anna.assigned && anna.typing);
        assertEquals("online", anna.status);
        Agent stored = (Agent) agentDao.getAll().get(0);
        assertEquals("Support", stored.title);
        assertEquals("c-1", chatSource.preferences.getString("chat_id", null));
        assertEquals("1700000000.2", chatSource.preferences.getString("last_history_id", null));
        // Rating, history, typing and last-seen values are written on executor threads, so they
        // are polled together instead of asserted at once.
        Await.until(() -> "r-1".equals(rating.ratingId.getValue())
                && history.getState().messages.size() == 1
                && typing.getState().getValue().agents.size() == 1
                && (Long) storage.lastSeenTimestamp.getValue(storage, SharedStorage.KEYS[16]) == 1700000000L);
        // No sender was ever set on transmitter, so the message sent above stays in pending.
        assertEquals(1, transmitter.pending.size());
    }

    @Test
    public void messagesWithoutTheCheckedFieldChangeNothing() {
        // Each call below lacks or spoils the field its handler checks: a null id, JSON that
        // cannot be parsed, a non-numeric id, a blank or unknown acknowledgement field, or an
        // unknown message type.
        on(HandlerBinding.AGENT_INFO, "{\"name\":\"Anna\"}", null, null);
        on(HandlerBinding.AGENT_TYPING, "Hel", null, null);
        on(HandlerBinding.AGENT_UPDATE, "online", null, null);
        on(HandlerBinding.AGENT_INFO, "not json", "7", null);
        on(HandlerBinding.AGENT_ASSIGN, "", "seven", null);
        on(HandlerBinding.RATING, "5", null, null);
        on(HandlerBinding.CHAT, "c-1", null, null);
        sendMessages.sendMessage("u-1", "text/plain", "Hello");
        on(HandlerBinding.MESSAGE_ACK, "1700000000.1", null, " ");
        on(HandlerBinding.MESSAGE_ACK, " ", null, "u-1");
        on(HandlerBinding.MESSAGE_ACK, "1700000000.3", null, "u-unknown");
        on("unknown", "1700000000.4", "7", "u-1");

        assertTrue(agents.getAgents().isEmpty());
        assertTrue(agentDao.getAll().isEmpty());
        assertNull(rating.ratingId.getValue());
        assertNull(chatSource.preferences.getString("chat_id", null));
        // u-1 still being in sent shows that none of the acknowledgements above consumed it.
        assertTrue(sendMessages.sent.containsKey("u-1"));
    }

    @Test
    public void assignWithoutIdClearsEveryAgent() {
        // An assignment that carries data names the agent, and that name is written to the agents
        // table.
        on(HandlerBinding.AGENT_ASSIGN, "Anna", "7", null);
        on(HandlerBinding.AGENT_TYPING, "Hel", "7", null);
        // An assign with a null id resets assigned and typing on every known agent, not on one.
        on(HandlerBinding.AGENT_ASSIGN, "", null, null);
        AgentRepository.AgentState anna = agents.getAgents().get(0);
        assertFalse(anna.assigned || anna.typing);
        // The name given on assignment stays in the agents table.
        assertEquals("Anna", new AgentRepository(agentDao).getAgents().get(0).agent.name);
    }

    @Test
    public void confirmationIsTakenOnce() {
        List<Object> confirmed = new ArrayList<>();
        sendMessages.sendMessage("u-1", "text/plain", "Hello");
        SocketMessage ack = new SocketMessage(HandlerBinding.MESSAGE_ACK, "1700000000.1", null, "u-1", null, null, null);
        // The second call with the same acknowledgement finds u-1 already confirmed and does not
        // call back.
        sendMessages.handleMessage(ack, m -> confirmed.add(m));
        sendMessages.handleMessage(ack, m -> confirmed.add(m));
        assertEquals(1, confirmed.size());
    }

    @Test
    public void transmitterKeepsWhatNoSocketTookInOrder() {
        List<String> out = new ArrayList<>();
        sendMessages.sendMessage("u-1", "text/plain", "one");
        sendMessages.sendMessage("u-2", "text/plain", "two");
        // A sender that returns false leaves both messages queued in pending.
        transmitter.setSender(m -> false);
        assertEquals(2, transmitter.pending.size());
        // Setting a sender that accepts flushes pending at once, in send order, and leaves it
        // empty.
        transmitter.setSender(m -> out.add(m.data));
        assertEquals(List.of("one", "two"), out);
        assertTrue(transmitter.pending.isEmpty());
    }

    @Test
    public void factoriesBuildTheVariantTheirIndexNames() {
        // Every factory receives the same suppliers; only the factory class and its index argument
        // choose the view model class.
        Provider<ChatStateRepository> state = ChatStateRepository::new;
        Provider<Paginator> paginator = () -> (Paginator) new ComponentFactory(() -> executors, 1).get();
        // Built in this order: Factory with index 0 and -1, Selector with index 0 and 2, then
        // ChatStateProvider, which takes no index.
        Object[] built = {
                new ChatViewModelFactory(state, () -> profile, () -> history, paginator, () -> typing, () -> transmitter,
                        binding, () -> agents, () -> chatSource, 0).get(),
                new ChatViewModelFactory(state, () -> profile, () -> history, paginator, () -> typing, () -> transmitter,
                        binding, () -> agents, () -> chatSource, -1).get(),
                new ChatViewModelSelector(state, () -> profile, () -> history, paginator, () -> typing, () -> transmitter,
                        binding, () -> agents, () -> chatSource, 0).get(),
                new ChatViewModelSelector(state, () -> profile, () -> history, paginator, () -> typing, () -> transmitter,
                        binding, () -> agents, () -> chatSource, 2).get(),
                new ChatStateProvider(state, () -> profile, () -> history, paginator, () -> typing, () -> transmitter,
                        binding, () -> agents, () -> chatSource).get(),
        };
        Class<?>[] expected = {ChatStateViewModel.class, ChatStateViewModelLegacy.class, ChatStateViewModelAlt.class,
                ChatStateViewModelSecondary.class, ChatStateViewModelDefault.class};
        for (int i = 0; i < built.length; i++) {
            assertSame(expected[i], built[i].getClass());
            assertSame(chatSource, ((BaseChatStateViewModel) built[i]).dataSource);
        }
        assertSame(handler, ((BaseChatStateViewModel) built[0]).handler);
        // HandlerProvider and TypingProvider, both with index 2, each build an object that holds
        // the supplied AgentRepository.
        assertSame(agents, ((bd.ChatItem) new HandlerProvider(() -> agents, 2).get()).agentRepository);
        assertSame(agents, ((interactors.AgentInteractor) new TypingProvider(2, (Provider<AgentRepository>) () -> agents).get()).agentRepository);
        try {
            // With index 3, TypingProvider draws on the module; a module built with null has to
            // make get throw NullPointerException, otherwise fail() ends the test.
            new TypingProvider(3, new SdkModule(null)).get();
            fail();
        } catch (NullPointerException expectedFailure) {
            // A module without the host's dependency cannot provide it.
        }
    }
}
