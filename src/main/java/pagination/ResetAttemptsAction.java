package pagination;

import kotlin.jvm.functions.Function1;

import gl.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sk.Unit;

public final class ResetAttemptsAction extends Lambda implements Function1 {
	public final PaginationPresenter presenter;

	@Override
	public final Object invoke(Object obj) {
		Intrinsics.f((PaginationState) obj, "it");
		// Runs after a load result is applied, so the next retry sequence starts at zero.
		presenter.attempts = 0;
		return Unit.a;
	}

	public ResetAttemptsAction(PaginationPresenter paginationPresenter) {
		super(1);
		this.presenter = paginationPresenter;
	}
}
