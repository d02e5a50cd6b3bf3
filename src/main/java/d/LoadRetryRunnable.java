/*
 * Ends the current load through the presenter's dispatching-thread update. It passes the
 * hasNextPage value read when run executes, not when posted, so whether more pages remain is left
 * unchanged.
 */
package d;

import pagination.ApplyLoadResultAction;
import pagination.PaginationPresenter;

/**
 * The SDK's retry runnable of a page load: 500 ms after a load started it ends the load,
 * keeping hasNextPage as it stands.
 */
public final class LoadRetryRunnable implements Runnable {
    public final PaginationPresenter presenter;

    public LoadRetryRunnable(PaginationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.updateStateInDispatchingThread(new ApplyLoadResultAction(presenter.currentState.hasNextPage, presenter));
    }
}
