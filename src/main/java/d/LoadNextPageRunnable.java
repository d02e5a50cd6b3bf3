/*
 * Adapts the presenter's next-page load to Runnable; the load runs on whichever thread calls run,
 * and the presenter is fixed at construction.
 */
package d;

import pagination.PaginationPresenter;

/**
 * The SDK's resume runnable of pagination: loads the next page, on the thread that runs it.
 */
public final class LoadNextPageRunnable implements Runnable {
    public final PaginationPresenter presenter;

    public LoadNextPageRunnable(PaginationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.loadNextPage();
    }
}
