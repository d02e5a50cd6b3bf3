package d;

import pagination.PaginationPresenter;

/**
 * The SDK's resume runnable of pagination (kind 6): loads the next page, on the thread that runs it.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((PaginationPresenter) target).loadNextPage();
    }
}
