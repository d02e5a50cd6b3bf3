package d;

import pagination.ApplyLoadResultAction;
import pagination.PaginationPresenter;

/**
 * The SDK's retry runnable of a page load (kind 9): 500 ms after a load started it ends the load,
 * keeping hasNextPage as it stands.
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        PaginationPresenter presenter = (PaginationPresenter) target;
        presenter.updateStateInDispatchingThread(new ApplyLoadResultAction(presenter.currentState.hasNextPage, presenter));
    }
}
