/*
 * Checks that the log sender turns network callbacks into events in the logs repository, which
 * publishes them newest first as lists that later changes leave alone, and that the no-op logger
 * ignores calls but still rejects null messages. events() waits for the repository executor and
 * then the main looper before reading the published list.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import executors.AppExecutors;
import java.util.List;
import java.util.concurrent.ExecutorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogEventSenderTest {
    private final LogsRepositoryImpl repository = new LogsRepositoryImpl(new AppExecutors());
    private final LogEventSender sender = new LogEventSender(repository);

    @SuppressWarnings("unchecked")
    private List<LogEvent> events() throws Exception {
        ((ExecutorService) repository.executor).submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return (List<LogEvent>) repository.getEvents().getValue();
    }

    @Test
    public void eventsLandNewestFirstAndClearReplacesTheList() throws Exception {
        sender.ping();
        // The null message is refused before any event is made, so ids stay 0, 1 and 2.
        assertThrows(NullPointerException.class, () -> sender.sent(null));
        sender.sent("hello");
        sender.onDisconnected(1000, "bye");
        List<LogEvent> events = events();
        assertEquals(3, events.size());
        // Ids count up in call order while the list runs newest first.
        assertEquals(2, ((LogEvent.DisconnectedEvent) events.get(0)).id);
        assertEquals("hello", ((LogEvent.SentEvent) events.get(1)).message);
        assertEquals(0, ((LogEvent.PingEvent) events.get(2)).id);
        // a list given to observers stays as it was while later events are added
        sender.ping();
        assertEquals(4, events().size());
        assertEquals(3, events.size());

        repository.clear();
        List<LogEvent> cleared = events();
        assertTrue(cleared.isEmpty());
        // Clearing publishes a new empty list instead of emptying the old one.
        assertNotSame(events, cleared);
        assertEquals(3, events.size());
    }

    @Test
    public void noOpLoggerDropsEventsButRejectsNullMessages() {
        NetworkLogger logger = new NoOpNetworkLogger();
        logger.onConnected();
        logger.received("frame");
        // Null checks hold even though events are dropped.
        assertThrows(NullPointerException.class, () -> logger.pong(null));
    }
}
