/*
 * Configures a state update that records a finished load. The transform replaces the state with
 * loading=false and the given hasNextPage, and the onUpdated callback zeroes the presenter's retry
 * attempts. For example, with hasNextPage=true, state (true, false) becomes (false, true) and
 * attempts becomes 0.
 */
package pagination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import store.StateRepository;


public final class ApplyLoadResultAction extends Lambda implements Function1 {
	public final boolean hasNextPage;
	public final PaginationPresenter presenter;

	@Override
	public final Object invoke(Object obj) {
		StateRepository.Builder builder = (StateRepository.Builder) obj;
		Intrinsics.checkNotNullParameter(builder, "$this$updateStateInDispatchingThread");
		builder.transform = new IdleStateAction(hasNextPage);
		builder.onUpdated = new ResetAttemptsAction(presenter);
		return Unit.INSTANCE;
	}

	public ApplyLoadResultAction(boolean hasNextPage, PaginationPresenter paginationPresenter) {
		super(1);
		this.hasNextPage = hasNextPage;
		presenter = paginationPresenter;
	}
}
