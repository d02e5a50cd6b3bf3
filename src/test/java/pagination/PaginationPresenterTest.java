/*
 * Checks PaginationPresenter's load cycle against the main looper's virtual clock. A load marks
 * the state loading, a retry is posted on the main handler, and the load ends 500 ms later;
 * setLoading and clear cut the cycle short. The tests read the presenter's fields (attempts,
 * handler, retryRunnable, executor) directly, so they depend on those staying visible to the
 * package.
 */
package pagination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import executors.AppExecutors;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginationPresenterTest {
    private final PaginationPresenter presenter = new PaginationPresenter(new AppExecutors());

    @Test
    public void loadNextPageLoadsOnceAndEndsAfter500ms() {
        presenter.setLoading(true);
        presenter.loadNextPage();
        // Attempts is set between the two calls, so the test can tell whether the second call
        // reset it.
        presenter.attempts = 3;
        presenter.loadNextPage();
        // the second call is refused while loading, so it neither resets attempts nor reposts
        assertEquals(3, presenter.attempts);
        assertEquals(new PaginationState(true, true), presenter.getState());
        // Idling 499 ms and then 1 ms brackets the 500 ms delay: loading still holds at 499 ms and
        // ends at exactly 500 ms, with attempts back to 0 and the observable state matching.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(presenter.getState().loading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(new PaginationState(false, true), presenter.getState());
        assertEquals(0, presenter.attempts);
        assertEquals(new PaginationState(false, true), presenter.observableState.getValue());
    }

    @Test
    public void setLoadingFalseEndsLoadAndClearCancelsRetry() {
        presenter.loadNextPage();
        presenter.setLoading(true);
        assertEquals(new PaginationState(true, true), presenter.getState());
        // Turning loading off also flips the second flag from true to false.
        presenter.setLoading(false);
        assertEquals(new PaginationState(false, false), presenter.getState());

        // After the load has ended, a new call posts retryRunnable; clear removes it and leaves
        // the state idle with both flags false.
        presenter.loadNextPage();
        assertTrue(presenter.handler.hasCallbacks(presenter.retryRunnable));
        presenter.clear();
        assertFalse(presenter.handler.hasCallbacks(presenter.retryRunnable));
        assertEquals(new PaginationState(false, false), presenter.getState());
    }

    @Test
    public void resumeOnWorkerLoadsOnTheExecutor() throws Exception {
        presenter.resumeOnWorker();
        // The test waits on an empty task on the same executor before reading the state, relying
        // on that task finishing after the one resumeOnWorker submitted.
        presenter.executor.submit(() -> { }).get();
        assertTrue(presenter.getState().loading);
    }
}
