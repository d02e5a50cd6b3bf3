// Stand-in for the measurement library's listenable future (short name), on java.util.concurrent.CompletableFuture.
package app.futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public class b_2<V> extends CompletableFuture<V> implements y7.a_2 {

    /** Runs the listener on the executor once the future is done. */
    public final void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }

    /** The cause of a failed (not cancelled) future, else null. */
    @Override
    public final Throwable a() {
        if (!isCompletedExceptionally() || isCancelled()) {
            return null;
        }
        try {
            join();
            return null;
        } catch (CompletionException e) {
            return e.getCause();
        } catch (CancellationException e) {
            return null;
        }
    }
}
