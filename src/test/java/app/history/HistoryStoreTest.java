/*
 * Checks the history store's message handling: link detection, status changes, last-seen and
 * last-read tracking, persistence, clearing and reset. Store updates run on the store's executor
 * and reach the state flow through the main looper, so every check goes through settle, which
 * drains both and confirms state and flow agree. A second store over the same storage reads back
 * what the first persisted.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fensanix.sdk.model.pojo.message.MessageStatus;
import events.ReadStateEvents;
import executors.AppExecutors;
import history.HistoryMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.SharedStorage;
import profile.ProfileRepository;

@RunWith(RobolectricTestRunner.class)
public class HistoryStoreTest {
    private final SharedStorage storage = new SharedStorage(RuntimeEnvironment.getApplication());
    private final HistoryStore store = newStore();

    private HistoryStore newStore() {
        return new HistoryStore(new AppExecutors(), storage, new ProfileRepository(storage));
    }

    // an update may queue a follow-up update on the same executor, so wait for two rounds
    private HistoryState settle() throws Exception {
        store.executor.submit(() -> { }).get();
        store.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Once everything is delivered, the direct state and the published flow must be equal.
        assertEquals(store.getState(), store.getStateFlow().getValue());
        return store.getState();
    }

    @Test
    public void addSeeAndReadMessages() throws Exception {
        storage.clientId.setValue("me", SharedStorage.KEYS[1]);
        // Agent text holding an image link is stored as the link alone, typed image/png and marked
        // Delivered.
        store.addMessage(new HistoryMessage("100.1", "text/plain", "agent", "see https://x.org/a.png now", MessageStatus.Sending.INSTANCE));
        HistoryMessage stored = settle().messages.get(0);
        assertEquals("image/png", stored.type);
        assertEquals("https://x.org/a.png", stored.data);
        assertEquals(MessageStatus.Delivered.INSTANCE, stored.status);

        // The earlier agent message turns Seen, while the user's newer message stays Delivered.
        store.setLastSeen("100.2");
        store.addMessage(new HistoryMessage("101.0", "text/plain", "me", "no link", MessageStatus.Sending.INSTANCE));
        HistoryState state = settle();
        assertEquals(List.of("100.2", "101.0"), List.of(state.messages.get(0).id, state.messages.get(1).id));
        assertEquals(List.of(MessageStatus.Seen.INSTANCE, MessageStatus.Delivered.INSTANCE), List.of(state.messages.get(0).status, state.messages.get(1).status));
        // the user's own message marks history read up to it, persisted for the next store
        assertEquals(101, state.lastReadTimestamp);
        assertEquals(101, newStore().getState().lastReadTimestamp);

        // No message is older than 50, so last read stays at 101.
        store.clearUpTo(50);
        assertEquals(101, settle().lastReadTimestamp);
        // Reset marks history read and sets the shared read flag.
        store.resetState();
        assertTrue(settle().read);
        assertTrue(ReadStateEvents.read);

        // The oldest message is at 100: nothing lies before 100, but it lies before 101.
        assertTrue(store.hasNoMessagesBefore(100));
        assertFalse(store.hasNoMessagesBefore(101));
        store.clear();
        // Clearing returns the state to a fresh HistoryState(0, 7), leaving nothing before any
        // time.
        assertEquals(new HistoryState(0, 7), store.getState());
        assertTrue(store.hasNoMessagesBefore(200));
    }

    @Test
    public void messageWithoutSenderHashesLikeItsEqual() {
        // A null sender must not break hashCode, and equal messages hash alike.
        HistoryMessage message = new HistoryMessage("7.0", "text/plain", null, "plain", MessageStatus.Sending.INSTANCE);
        assertEquals(message.hashCode(), new HistoryMessage("7.0", "text/plain", null, "plain", MessageStatus.Sending.INSTANCE).hashCode());
    }

    @Test
    public void seenMarkNeedsAStoredMessage() throws Exception {
        store.addMessage(new HistoryMessage("7.0", "text/plain", "agent", "plain", MessageStatus.Sending.INSTANCE));
        // This mark does not turn the stored message Seen, yet its timestamp 8 is still persisted.
        store.setLastSeen("8.0");
        HistoryState state = settle();
        assertEquals("7.0", state.messages.get(0).id);
        assertEquals(MessageStatus.Delivered.INSTANCE, state.messages.get(0).status);
        assertEquals(8L, storage.lastSeenTimestamp.getValue(storage, SharedStorage.KEYS[16]));
    }
}
