/*
 * Shared transform that marks a load as started: it returns loading=true and copies hasNextPage,
 * so (false, true) becomes (true, true). loadNextPage pairs it with IsNotLoadingPredicate.
 */
package pagination;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartLoadingAction extends Lambda implements Function1 {
	public static final StartLoadingAction INSTANCE = new StartLoadingAction();

	@Override
	public final Object invoke(Object obj) {
		PaginationState state = (PaginationState) obj;
		Intrinsics.checkNotNullParameter(state, "state");
		return new PaginationState(true, state.hasNextPage);
	}

	public StartLoadingAction() {
		super(1);
	}
}
