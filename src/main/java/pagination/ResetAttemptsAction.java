/*
 * Callback that zeroes the presenter's attempts counter. It ignores the state it receives apart
 * from rejecting null, and ApplyLoadResultAction installs it as onUpdated.
 */
package pagination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ResetAttemptsAction extends Lambda implements Function1 {
	public final PaginationPresenter presenter;

	@Override
	public final Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((PaginationState) obj, "it");
		presenter.attempts = 0;
		return Unit.INSTANCE;
	}

	public ResetAttemptsAction(PaginationPresenter paginationPresenter) {
		super(1);
		this.presenter = paginationPresenter;
	}
}
