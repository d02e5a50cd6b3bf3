package app.futures;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import l6.c6_2;
import l6.p3_2;

public final class FutureUtils {

  /**
   * Precondition: the future must already be done, otherwise this throws IllegalStateException.
   * Interrupts during get are retried, and the flag is restored afterwards so callers still see
   * it.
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

    public final k4.a_2 callback;

    /**
     * An InternalFutureFailureAccess future whose tryInternalFastPathGetFailure returns a throwable
     * goes straight to the callback without calling get.
     */
    @Override public final void run() {
      Throwable t;
      if (future instanceof InternalFutureFailureAccess &&
              ((t = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future)) != null)) {
        callback.a(t);
        return;
      }

      try {
        getUninterruptibly(future);
      } catch (ExecutionException e) {
        t = e.getCause();
        callback.a(t);
        return;
      } catch (RuntimeException | Error e) {
        t = e;
        callback.a(t);
        return;
      }
      final k4.a_2 listener = callback;

      ((p3_2) listener.b).h();
      listener.c();
      ((p3_2) listener.b).i = false;
      ((p3_2) listener.b).j = 1;
      ((p3_2) listener.b).k().m.b(((c6_2) listener.a).a, "Successfully registered trigger URI");
      ((p3_2) listener.b).M();
    }

    /**
     * The string names only the callback.
     */
    @Override public final String toString() {
      MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(FutureCallbackRunnable.class.getSimpleName());
      helper.addValue(callback);
      return helper.toString();
    }

    public FutureCallbackRunnable(AbstractFuture future, k4.a_2 callback) {
      this.future = future;
      this.callback = callback;
    }
  }
}
