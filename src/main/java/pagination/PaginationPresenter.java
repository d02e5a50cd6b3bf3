/*
 * Keeps the paging state, loading and hasNextPage, starting from (false, false). Every change goes
 * through updateStateInDispatchingThread with a builder that sets an optional predicate, a
 * transform and an onUpdated callback. loadNextPage, clear and setLoading each configure one such
 * update, and resumeOnWorker hands the next-page load to the inherited executor.
 */
package pagination;

import android.os.Handler;
import android.os.Looper;

import d.LoadNextPageRunnable;
import d.LoadRetryRunnable;

import executors.ExecutorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import store.StateRepository;


public final class PaginationPresenter extends StateRepository<PaginationState> implements Paginator {
	/**
	 * Retry attempt count; ResetAttemptsAction sets it back to 0 when a load result is applied.
	 */
	public int attempts;
	/**
	 * Bound to the main looper, so anything posted through it runs on the main thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final LoadRetryRunnable retryRunnable = new LoadRetryRunnable(this);

	public PaginationPresenter(ExecutorProvider providers) {
		super(providers, "Pagination", new PaginationState(false, false));
		Intrinsics.checkNotNullParameter(providers, "schedulers");
	}

	@Override
	public final PaginationState getState() {
		return currentState;
	}

	@Override
	public final void setLoading(boolean value) {
		updateStateInDispatchingThread(new SetHasNextPageUpdate(value));
	}

	@Override
	public final void clear() {

		final class ClearStateAction extends Lambda implements Function1 {
			@Override
			public final Object invoke(Object obj) {
				StateRepository.Builder builder = (StateRepository.Builder) obj;
				Intrinsics.checkNotNullParameter(builder, "$this$updateStateInDispatchingThread");
				// Resets to (false, false), the same state the constructor passes to the base
				// class; CancelRetryAction is stored as this update's onUpdated callback.
				builder.setTransform(ResetStateAction.INSTANCE);
				builder.onUpdated = new CancelRetryAction(PaginationPresenter.this);
				return Unit.INSTANCE;
			}

			public ClearStateAction() {
				super(1);
			}
		}

		updateStateInDispatchingThread(new ClearStateAction());
	}

	@Override
	public final void loadNextPage() {

		final class LoadAction extends Lambda implements Function1 {
			@Override
			public final Object invoke(Object obj) {
				StateRepository.Builder builder = (StateRepository.Builder) obj;
				Intrinsics.checkNotNullParameter(builder, "$this$updateStateInDispatchingThread");
				IsNotLoadingPredicate predicate = IsNotLoadingPredicate.INSTANCE;
				Intrinsics.checkNotNullParameter(predicate, "call");
				// The predicate passes for (false, true), which StartLoadingAction turns into
				// (true, true) with hasNextPage kept. It fails for (true, true), where a load is
				// already running.
				builder.predicate = predicate;
				builder.setTransform(StartLoadingAction.INSTANCE);
				builder.onUpdated = new ScheduleRetryAction(PaginationPresenter.this);
				return Unit.INSTANCE;
			}

			public LoadAction() {
				super(1);
			}
		}

		updateStateInDispatchingThread(new LoadAction());
	}

	@Override
	public final void resumeOnWorker() {
		// Runs LoadNextPageRunnable on the executor inherited from StateRepository rather than on
		// the caller's thread.
		executor.execute(new LoadNextPageRunnable(this));
	}
}
