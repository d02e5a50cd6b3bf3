/*
 * Funnels every change through the synchronized update. It lets the block fill a fresh Builder,
 * then checks, reduces, publishes and runs the follow-up, in that order. currentState is what
 * reducers read, and observableState carries each new state to observers.
 */
package store;

import android.os.Handler;
import android.os.Looper;

import executors.ExecutorProvider;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

import observable.StateObservable;

/**
 * A state holder whose every change is one update: an optional condition on the current state, a
 * reducer giving the new state and an action run after the new state is published. Updates run
 * either on the repository's own named executor or at once on the calling thread.
 */
public abstract class StateRepository<S> {
    public final ExecutorService executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final StateObservable<S> observableState;
    public volatile S currentState;

    public StateRepository(ExecutorProvider schedulers, String name, S initialState) {
        this.executor = schedulers.createNamedExecutor(name);
        this.currentState = initialState;
        this.observableState = new StateObservable<>(initialState);
    }

    /** Runs the update on the repository's executor, after delay ms when delay is positive. */
    public final void updateStateInRepositoryThread(long delay, Function1 block) {
        Runnable task = () -> update(block);
        if (delay > 0) {
            // Example: a delay of 5000 waits about five seconds on the main looper, then queues
            // the update on the executor like an undelayed one.
            mainHandler.postDelayed(() -> executor.execute(task), delay);
        } else {
            executor.execute(task);
        }
    }

    /** Runs the update at once on the calling thread. */
    public final void updateStateInDispatchingThread(Function1 block) {
        // Runs on the caller but still waits for the lock on update, so it never interleaves with
        // executor updates.
        update(block);
    }

    private synchronized void update(Function1 block) {
        Builder builder = new Builder();
        block.invoke(builder);
        S state = currentState;
        // No transform means no change; a predicate that returns false for the current state also
        // skips everything below.
        if (builder.transform == null || (builder.predicate != null && !(Boolean) builder.predicate.invoke(state))) {
            return;
        }
        state = (S) builder.transform.invoke(state);
        // Set before posting, so the next update reads this state even if observers haven't
        // received it yet.
        currentState = state;
        observableState.postValue(state);
        if (builder.onUpdated != null) {
            builder.onUpdated.invoke(state);
        }
    }

    /** One update: predicate (may be null), transform (the reducer) and onUpdated (may be null). */
    public static final class Builder {
        public Function1 predicate;
        public Function1 transform;
        public Function1 onUpdated;

        public final void setTransform(Function1 transform) {
            this.transform = transform;
        }
    }
}
