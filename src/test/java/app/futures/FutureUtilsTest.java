/*
 * Exercises trigger-URI registration in the measurement frontend and the FutureUtils helpers it
 * relies on. The frontend gets a registrar that returns a fresh SettableFuture per record, kept in
 * futures so each test decides when and how a registration completes, and a direct executor so
 * callbacks run inside set or setException. The tests follow the frontend's queue, in-flight flag,
 * backoff factor and logs through success, failure and cancellation, then check
 * getUninterruptibly's precondition and its handling of interrupts.
 */
package app.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.measurement.internal.MeasurementFrontend;
import com.google.android.gms.measurement.internal.TriggerUriRecord;
import com.google.android.gms.measurement.internal.TriggerUriRegistrationCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FutureUtilsTest {

    /**
     * One future per registration attempt, in call order.
     */
    private final List<SettableFuture<Object>> futures = new ArrayList<>();
    private final MeasurementFrontend frontend = new MeasurementFrontend(record -> {
        SettableFuture<Object> future = SettableFuture.create();
        futures.add(future);
        // Runnable::run executes callbacks on the completing thread, so completion is observable
        // on the next line.
        return future;
    }, Runnable::run);

    @Test
    public void frontendRegistersQueuedTriggersThroughTheCallbackRunnable() {
        TriggerUriRecord first = new TriggerUriRecord("https://a.test/t");
        TriggerUriRecord second = new TriggerUriRecord("https://b.test/t");
        frontend.queue.addAll(Arrays.asList(first, second));
        // Starts from a raised backoff so the reset on success is visible.
        frontend.backoffFactor = 4;
        frontend.registerNextTriggerUri();
        assertTrue(frontend.registrationInFlight);
        // While a registration is in flight a second call starts nothing, so only one future
        // exists.
        frontend.registerNextTriggerUri();
        assertEquals(1, futures.size());

        // Success records the first trigger, resets backoff to 1, logs it and at once starts the
        // next queued record, producing a second future.
        futures.get(0).set("ok");
        assertEquals(Arrays.asList(first), frontend.registered);
        assertEquals(1, frontend.backoffFactor);
        assertEquals(Arrays.asList("Successfully registered trigger URI: https://a.test/t"), frontend.getLog().verbose.lines);
        assertEquals(2, futures.size());
        assertTrue(frontend.registrationInFlight);

        // Failure clears the in-flight flag, doubles backoff from 1 to 2 and leaves the record at
        // the head of the queue.
        futures.get(1).setException(new IllegalArgumentException("denied"));
        assertFalse(frontend.registrationInFlight);
        assertEquals(2, frontend.backoffFactor);
        assertSame(second, frontend.queue.peek());
        assertEquals(Arrays.asList("registerTriggerAsync failed with throwable: java.lang.IllegalArgumentException: denied"),
                frontend.getLog().warning.lines);
    }

    @Test
    public void cancelledFutureTakesTheFailurePath() {
        SettableFuture<Object> future = SettableFuture.create();
        TriggerUriRegistrationCallback callback = new TriggerUriRegistrationCallback(new TriggerUriRecord("u"), frontend);
        // Wrapped by hand so the callback runs against an already cancelled future.
        FutureUtils.FutureCallbackRunnable<Object> runnable = new FutureUtils.FutureCallbackRunnable<>(future, callback);
        future.cancel(false);
        // Cancellation takes the failure branch: nothing is registered and the warning names
        // CancellationException.
        runnable.run();
        assertTrue(frontend.registered.isEmpty());
        assertTrue(frontend.getLog().warning.lines.get(0).contains(CancellationException.class.getName()));
        assertEquals("FutureCallbackRunnable{" + callback + "}", runnable.toString());
    }

    @Test
    public void getUninterruptiblyNeedsADoneFutureAndRetriesInterrupts() throws Exception {
        // Never run, so it is not done and getUninterruptibly refuses instead of blocking.
        FutureTask<String> pending = new FutureTask<>(() -> "x");
        try {
            FutureUtils.getUninterruptibly(pending);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Future was expected to be done: " + pending, expected.getMessage());
        }
        // A one-element array lets the anonymous class count calls.
        int[] calls = {0};
        FutureTask<String> interrupting = new FutureTask<String>(() -> "x") {
            @Override
            public String get() throws java.util.concurrent.ExecutionException, InterruptedException {
                // The first get throws InterruptedException; the helper has to call get again.
                if (calls[0]++ == 0) {
                    throw new InterruptedException();
                }
                return super.get();
            }
        };
        // Running the task gives the retry a result to return.
        interrupting.run();
        FutureUtils.getUninterruptibly(interrupting);
        assertEquals(2, calls[0]);
        // The caught interrupt is restored on the thread, and Thread.interrupted also clears it so
        // later tests do not start interrupted.
        assertTrue(Thread.interrupted());
    }
}
