/*
 * Waits on a future that has already completed without giving up on interrupts, and bridges a
 * future's outcome to a trigger-URI registration callback. FutureCallbackRunnable is meant to run
 * after the future finishes. Any failure, whether found through the fast path, wrapped in an
 * ExecutionException or thrown directly, goes to callback.onFailure. On success it marks the
 * registration done on the callback's frontend and asks the frontend to register the next URI.
 */
package app.futures;

import com.google.android.gms.measurement.internal.TriggerUriRegistrationCallback;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {

  /**
   * Throws IllegalStateException unless the future is done. Each interrupt is swallowed and get is
   * retried; the thread's interrupt flag is then restored in finally so that callers still see it.
   * An ExecutionException from get passes to the caller, and the result value is discarded.
   */
  public static void getUninterruptibly(Future future) throws ExecutionException {
    if (!future.isDone()) {
      throw new IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future));
    }
    boolean interrupted = false;
    try {
      while (true) {
        try {
          future.get();
          break;
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  public static final class FutureCallbackRunnable<V> implements Runnable {

    public final Future<V> future;

    public final TriggerUriRegistrationCallback callback;

    /**
     * An InternalFutureFailureAccess future whose tryInternalFastPathGetFailure returns a throwable
     * goes straight to the callback without calling get.
     */
    @Override public final void run() {
      Throwable t;
      if (future instanceof InternalFutureFailureAccess &&
              ((t = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future)) != null)) {
        callback.onFailure(t);
        return;
      }

      try {
        getUninterruptibly(future);
      } catch (ExecutionException e) {
        t = e.getCause();
        callback.onFailure(t);
        return;
      } catch (RuntimeException | Error e) {
        t = e;
        callback.onFailure(t);
        return;
      }
      // Success path: after checking the worker thread, it clears the in-flight flag and resets
      // the backoff factor to 1, and only then starts the next registration.
      final TriggerUriRegistrationCallback listener = callback;

      listener.frontend.checkOnWorkerThread();
      listener.markRegistered();
      listener.frontend.registrationInFlight = false;
      listener.frontend.backoffFactor = 1;
      listener.frontend.getLog().verbose.log(listener.record.uri, "Successfully registered trigger URI");
      listener.frontend.registerNextTriggerUri();
    }

    /**
     * The text names the class and the callback only; the future is left out.
     */
    @Override public final String toString() {
      MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(FutureCallbackRunnable.class.getSimpleName());
      helper.addValue(callback);
      return helper.toString();
    }

    public FutureCallbackRunnable(AbstractFuture future, TriggerUriRegistrationCallback callback) {
      this.future = future;
      this.callback = callback;
    }
  }
}
