package app.futures;

import do_.g_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import l6.c6_2;
import l6.p3_2;

import v7.c_2;

import app.futures.b_2;

public final class FutureUtils extends g_2 {

  /**
   * Precondition: the future must already be done, otherwise this throws IllegalStateException.
   * Interrupts during get are retried, and the flag is restored afterwards so callers still see
   * it.
   */
  public static void getUninterruptibly(Future future) throws ExecutionException {
    if (!future.isDone()) {
      throw new IllegalStateException(bc.a_2.L("Future was expected to be done: %s", future));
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
     * A y7.a_2 future whose a() returns a throwable goes straight to the callback without calling
     * get.
     */
    @Override public final void run() {
      Throwable t;
      if (future instanceof y7.a_2 &&
              ((t = ((y7.a_2) future).a()) != null)) {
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
      c_2 helper = new c_2(FutureCallbackRunnable.class.getSimpleName());
      c_2.a_2 holder = new c_2.a_2();
      helper.c.b = holder;
      helper.c = holder;
      holder.a = callback;
      return helper.toString();
    }

    public FutureCallbackRunnable(b_2 future, k4.a_2 callback) {
      this.future = future;
      this.callback = callback;
    }
  }
}
