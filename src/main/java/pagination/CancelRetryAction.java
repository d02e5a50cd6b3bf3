/*
 * Run with the state just applied: it rejects a null state, resets the presenter's attempt count
 * and removes the pending retry callback from the presenter's handler; unlike ScheduleRetryAction,
 * it posts nothing back.
 */
package pagination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Runs after a clear is applied: zeroes the attempt count and drops any pending retry callback, so
 * no delayed load fires afterwards.
 */
public final class CancelRetryAction extends Lambda implements Function1 {
	public final PaginationPresenter presenter;

	@Override
	public final Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((PaginationState) obj, "it");
		presenter.attempts = 0;
		presenter.handler.removeCallbacks(presenter.retryRunnable);
		return Unit.INSTANCE;
	}

	public CancelRetryAction(PaginationPresenter presenter) {
		super(1);
		this.presenter = presenter;
	}
}
