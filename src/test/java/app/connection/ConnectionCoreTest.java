/*
 * Covers the connection plumbing. It checks which threads AppExecutors runs tasks on, and how
 * StateHolder stores a connection state and delivers later updates to observers. It also checks
 * SocketState's string form and value equality, and the warning StateHandler logs for a call that
 * is invalid in the current state.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.socket.SocketState;
import app.socket.StateHandler;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import executors.AppExecutors;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import logging.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConnectionCoreTest {

    @Test
    public void executorsRunOnTheirOwnThreads() throws Exception {
        AppExecutors executors = new AppExecutors();
        // The IO executor's thread has exactly this name, while network threads share only the
        // "NetworkThread-" prefix.
        assertEquals("IO-Thread", executors.ioExecutor().submit(() -> Thread.currentThread().getName()).get());
        Thread network = executors.networkExecutor().submit(Thread::currentThread).get();
        assertTrue(network.getName().startsWith("NetworkThread-"));
        // Network threads are created in the executors' own thread group.
        assertSame(executors.threadGroup, network.getThreadGroup());
        assertEquals("Repository-Thread-Chat",
                executors.createNamedExecutor("Chat").submit(() -> Thread.currentThread().getName()).get());
        AtomicReference<Thread> main = new AtomicReference<>();
        executors.mainExecutor().execute(() -> main.set(Thread.currentThread()));
        // mainExecutor posts to the main looper, so the task has not run yet; it only runs once
        // the paused Robolectric looper is idled.
        assertEquals(null, main.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), main.get());
    }

    @Test
    public void stateHolderKeepsAndDispatchesConnectionState() {
        StateHolder holder = (StateHolder) StateHolderProvider.InstanceHolder.INSTANCE.get();
        // Despite the INSTANCE name, each get builds a new StateHolder.
        assertNotSame(holder, StateHolderProvider.InstanceHolder.INSTANCE.get());
        holder.updateState(ConnectionState.Connecting.INSTANCE);
        List<Object> seen = new ArrayList<>();
        holder.getState().observe(seen::add);
        holder.updateState(new ConnectionState.Disconnected(5));
        // Connecting, set before observe, is not replayed to the new observer; only the later
        // update is delivered. Disconnected(5) equals Disconnected(5, 0), so the one-argument form
        // has a second value of 0.
        assertEquals(List.of(new ConnectionState.Disconnected(5, 0)), seen);
        assertEquals(new ConnectionState.Disconnected(5), holder.getState().getValue());
        // An Error holding the same numbers is still unequal, because equality also depends on the
        // state's type.
        assertNotEquals(new ConnectionState.Error(5, 0), holder.getState().getValue());
    }

    @Test
    public void socketStatesAndInvalidCallWarning() {
        assertEquals("Stopped", SocketState.Stopped.INSTANCE.toString());
        // DisconnectedByServer compares by value, so it takes both the code and the reason to
        // match; a different code is enough to make two states unequal.
        assertEquals(new SocketState.DisconnectedByServer(4001, "banned"), new SocketState.DisconnectedByServer(4001, "banned"));
        assertNotEquals(new SocketState.DisconnectedByServer(4001, "banned"), new SocketState.DisconnectedByServer(4002, "banned"));
        // Clearing the log first ensures that entry 0 below is the one this call wrote.
        ShadowLog.clear();
        new IdleState().logInvalidCall("connect");
        // The message has the form "Call <method> on <class simple name>, something wrong" and is
        // logged under Logger.TAG.
        assertEquals("Call connect on IdleState, something wrong", ShadowLog.getLogsForTag(Logger.TAG).get(0).msg);
    }

    /**
     * A StateHandler whose transitions all do nothing, used only to reach logInvalidCall; null
     * goes to the superclass because this test never needs it.
     */
    private static final class IdleState extends StateHandler {
        IdleState() {
            super(null);
        }

        @Override public void start() { }
        @Override public void setPaused(boolean paused) { }
        @Override public void connect(String reason) { }
        @Override public void reconnect() { }
        @Override public void resume() { }
        @Override public void handleMessage(SocketMessage message) { }
        @Override public void handleError(String reason) { }
        @Override public void close() { }
        @Override public void setState(SocketState state) { }
        @Override public void stop() { }
    }
}
