/*
 * Stateless predicate, shared through INSTANCE, that holds only while no load is running. For
 * example, (false, true) passes and (true, true) fails. loadNextPage sets it as the predicate of
 * its update.
 */
package pagination;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsNotLoadingPredicate extends Lambda implements Function1 {
	public static final IsNotLoadingPredicate INSTANCE = new IsNotLoadingPredicate();

	@Override
	public final Object invoke(Object obj) {
		PaginationState state = (PaginationState) obj;
		Intrinsics.checkNotNullParameter(state, "state");
		return !state.loading;
	}

	public IsNotLoadingPredicate() {
		super(1);
	}
}
