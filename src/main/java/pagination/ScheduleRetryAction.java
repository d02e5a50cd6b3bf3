/*
 * Run with the state after a load starts: it rejects a null state, resets the presenter's attempt
 * count and arms the presenter's retry runnable to fire once, 500 ms later, on the presenter's
 * handler. It shares the attempt count and the retry callback with CancelRetryAction, which
 * removes that same callback.
 */
package pagination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ScheduleRetryAction extends Lambda implements Function1 {
	public final PaginationPresenter presenter;

	@Override
	public final Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((PaginationState) obj, "it");
		// Each new load starts counting attempts from zero.
		presenter.attempts = 0;
		// Removing first keeps at most one pending callback, so repeated loads restart the 500 ms
		// delay instead of stacking.
		presenter.handler.removeCallbacks(presenter.retryRunnable);
		// Re-post the pending callback with a fresh delay.
		presenter.handler.postDelayed(presenter.retryRunnable, 500L);
		return Unit.INSTANCE;
	}

	public ScheduleRetryAction(PaginationPresenter paginationPresenter) {
		super(1);
		this.presenter = paginationPresenter;
	}
}
