// Stand-in for Play services measurement's frontend (obfuscated in the library): registers queued trigger URIs one at a time and
// hears the outcome through FutureUtils.FutureCallbackRunnable, as the library does.
package com.google.android.gms.measurement.internal;

import app.futures.FutureUtils;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Function;

public class MeasurementFrontend {
    /** A registration is in flight. */
    public boolean registrationInFlight;
    /** Retry backoff factor. */
    public int backoffFactor = 1;
    public final ArrayDeque<TriggerUriRecord> queue = new ArrayDeque<>();
    public final List<TriggerUriRecord> registered = new CopyOnWriteArrayList<>();
    private final MeasurementLog log = new MeasurementLog();
    private final Function<TriggerUriRecord, AbstractFuture<?>> registrar;
    private final Executor worker;

    public MeasurementFrontend(Function<TriggerUriRecord, AbstractFuture<?>> registrar, Executor worker) {
        this.registrar = registrar;
        this.worker = worker;
    }

    /** The library checks here that it runs on its worker; callbacks of this stand-in run on the given executor. */
    public void checkOnWorkerThread() {
    }

    public MeasurementLog getLog() {
        return log;
    }

    /** Starts registering the next queued trigger URI unless one is in flight. */
    public void registerNextTriggerUri() {
        TriggerUriRecord next;
        synchronized (queue) {
            if (registrationInFlight || (next = queue.poll()) == null) {
                return;
            }
            registrationInFlight = true;
        }
        AbstractFuture<?> future = registrar.apply(next);
        future.addListener(new FutureUtils.FutureCallbackRunnable<>(future, new TriggerUriRegistrationCallback(next, this)), worker);
    }
}
