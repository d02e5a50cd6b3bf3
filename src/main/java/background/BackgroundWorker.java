/*
 * Only holds the executor provider given to it; it starts nothing on construction.
 */
package background;

import executors.ExecutorProvider;

/**
 * Runs the SDK's background work on the executors it is given.
 */
public final class BackgroundWorker {
    public final ExecutorProvider executors;

    public BackgroundWorker(ExecutorProvider executors) {
        this.executors = executors;
    }
}
