/*
 * Predicate over PaginationState that compares the state's hasNextPage with the stored flag and
 * ignores loading. For example, built with true, state (false, true) gives false and state (true,
 * false) gives true.
 */
package pagination;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HasNextPageChangedPredicate extends Lambda implements Function1 {
	public final boolean hasNextPage;

	@Override
	public final Object invoke(Object obj) {
		PaginationState state = (PaginationState) obj;
		Intrinsics.checkNotNullParameter(state, "state");
		// True when the flag would change.
		return state.hasNextPage != hasNextPage;
	}

	public HasNextPageChangedPredicate(boolean hasNextPage) {
		super(1);
		this.hasNextPage = hasNextPage;
	}
}
