/*
 * Keeps the log as a newest-first list published through LiveData. add and clear only queue their
 * work on the executor named Logs, and that work swaps in a new list each time rather than
 * changing the published one.
 */
package app.logging;

import androidx.lifecycle.MutableLiveData;

import executors.ExecutorProvider;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

public final class LogsRepositoryImpl implements LogsRepository {
    public final Executor executor;
    public LinkedList<LogEvent> events;
    public final MutableLiveData<List<LogEvent>> eventsLiveData;

    public LogsRepositoryImpl(ExecutorProvider executorProvider) {
        Intrinsics.checkNotNullParameter(executorProvider, "schedulers");
        this.executor = executorProvider.createNamedExecutor("Logs");
        this.events = new LinkedList<>();
        // LiveData starts out holding the empty list, so observers see an empty log before any
        // event arrives.
        this.eventsLiveData = new MutableLiveData<>(this.events);
    }

    @Override
    public final MutableLiveData getEvents() {
        return this.eventsLiveData;
    }

    // Runs on the logs executor: newest event goes first in a new list, then that list is published,
    // so a list already posted to observers never changes under them.
    public static void insertEvent(LogsRepositoryImpl logsRepositoryImpl, LogEvent logEvent) {
        logsRepositoryImpl.events = new LinkedList<>(logsRepositoryImpl.events);
        logsRepositoryImpl.events.addFirst(logEvent);
        // postValue delivers on the main thread and may merge quick successive posts, but each
        // list holds every earlier event, so only the in-between states are skipped.
        logsRepositoryImpl.eventsLiveData.postValue(logsRepositoryImpl.events);
    }

    @Override
    public final void add(LogEvent logEvent) {
        // The event is prepended later on the executor, so getEvents may not include it yet when
        // add returns.
        this.executor.execute(() -> insertEvent(this, logEvent));
    }

    /**
     * A new list is assigned instead of clearing the old one, so a list already given to observers
     * keeps its events.
     */
    public static void resetEvents(LogsRepositoryImpl logsRepositoryImpl) {
        logsRepositoryImpl.events = new LinkedList<>();
        logsRepositoryImpl.eventsLiveData.postValue(logsRepositoryImpl.events);
    }

    @Override
    public final void clear() {
        this.executor.execute(() -> resetEvents(this));
    }
}
