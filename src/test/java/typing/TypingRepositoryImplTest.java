/*
 * Drives TypingRepositoryImpl both through TypingHandler, fed "typing" socket messages, and
 * through its startTyping, stopTyping and clear methods, then checks which agent ids its state
 * lists. Entries must drop out once stale unless refreshed, go at once on stop, and all go on
 * clear. Every read first waits on the repository executor and idles the main looper, so that
 * queued and posted work has run before the state is read.
 */
package typing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import chat.messaging.TypingHandler;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import executors.AppExecutors;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// typing is instrumented so that its wall clock is Robolectric's, advanced by idleFor
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "typing")
public class TypingRepositoryImplTest {
    private final TypingRepositoryImpl repository = new TypingRepositoryImpl(new AppExecutors());
    private final TypingHandler handler = new TypingHandler(repository);

    private List<Long> typingAgents() throws Exception {
        // Queues an empty task and blocks on get() until it has run, so tasks submitted before it
        // have been reached.
        repository.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Long> ids = new ArrayList<>();
        for (TypingInfo info : repository.getState().getValue().agents) {
            ids.add(info.agentId);
        }
        // A null comparator means natural order, so the check does not depend on the order in
        // which the state keeps agents.
        ids.sort(null);
        return ids;
    }

    private void typing(String agentId, String text) {
        handler.handle(new SocketMessage("typing", text, agentId, null, null, null, null));
    }

    @Test
    public void typingMessagesExpireUnlessRefreshed() throws Exception {
        typing("7", "hello");
        // A non-numeric agent id is expected to be dropped, since only 7 and 8 appear below.
        typing("agent", "dropped");
        typing("8", null);
        assertEquals(List.of(7L, 8L), typingAgents());
        // A null text is stored as an empty insight.
        assertEquals("", ((TypingInfo) repository.typingByAgent.get(8L)).insight);

        // At 2 s agent 8 is refreshed. At 5 s agent 7, last seen at 0 s, is gone, while 8, seen 3
        // s earlier, stays. At 7 s 8 is gone too. So an entry lasts more than 3 s and at most 5 s
        // after its last message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        typing("8", "again");
        assertEquals(List.of(7L, 8L), typingAgents());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of(8L), typingAgents());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(), typingAgents());
    }

    @Test
    public void stopRemovesAtOnceAndClearEmpties() throws Exception {
        repository.startTyping(1, "a");
        repository.startTyping(2, "b");
        repository.stopTyping(1);
        assertEquals(List.of(2L), typingAgents());
        repository.clear();
        assertTrue(typingAgents().isEmpty());
        // the stale check still pending from startTyping finds nothing to remove
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(typingAgents().isEmpty());
    }
}
