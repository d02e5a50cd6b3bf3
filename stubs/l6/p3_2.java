// Stand-in for the measurement library's frontend (short name): registers queued trigger URIs one at a time and
// hears the outcome through FutureUtils.FutureCallbackRunnable, as the library does.
package l6;

import app.futures.FutureUtils;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Function;

public class p3_2 {
    /** A registration is in flight. */
    public boolean i;
    /** Retry backoff factor. */
    public int j = 1;
    public final ArrayDeque<c6_2> queue = new ArrayDeque<>();
    public final List<c6_2> registered = new CopyOnWriteArrayList<>();
    private final MeasurementLog log = new MeasurementLog();
    private final Function<c6_2, AbstractFuture<?>> registrar;
    private final Executor worker;

    public p3_2(Function<c6_2, AbstractFuture<?>> registrar, Executor worker) {
        this.registrar = registrar;
        this.worker = worker;
    }

    /** The library checks here that it runs on its worker; callbacks of this stand-in run on the given executor. */
    public void h() {
    }

    public MeasurementLog k() {
        return log;
    }

    /** Starts registering the next queued trigger URI unless one is in flight. */
    public void M() {
        c6_2 next;
        synchronized (queue) {
            if (i || (next = queue.poll()) == null) {
                return;
            }
            i = true;
        }
        AbstractFuture<?> future = registrar.apply(next);
        future.addListener(new FutureUtils.FutureCallbackRunnable<>(future, new k4.a_2(next, this)), worker);
    }
}
