package pagination;

import fl.Function1;

import gl.Intrinsics;
import gl.Lambda;

public final class StartLoadingAction extends Lambda implements Function1 {
	public static final StartLoadingAction INSTANCE = new StartLoadingAction();

	@Override
	public final Object invoke(Object obj) {
		PaginationState state = (PaginationState) obj;
		Intrinsics.f(state, "state");
		boolean hasNextPage = state.hasNextPage;
		// Marks loading and keeps hasNextPage, e.g. (false, true) becomes (true, true).
		return new PaginationState(true, hasNextPage);
	}

	public StartLoadingAction() {
		super(1);
	}
}
