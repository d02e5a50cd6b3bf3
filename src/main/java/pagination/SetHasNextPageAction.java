/*
 * Transform that sets hasNextPage to the stored flag.
 */
package pagination;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetHasNextPageAction extends Lambda implements Function1 {
	public final boolean hasNextPage;

	@Override
	public final Object invoke(Object obj) {
		PaginationState state = (PaginationState) obj;
		Intrinsics.checkNotNullParameter(state, "state");
		// Setting true keeps loading, while setting false also forces loading off; for example
		// (true, true) with false becomes (false, false), and (true, false) with true becomes
		// (true, true).
		return hasNextPage ?
			new PaginationState(state.loading, hasNextPage) :
			new PaginationState(false, hasNextPage);
	}

	public SetHasNextPageAction(boolean hasNextPage) {
		super(1);
		this.hasNextPage = hasNextPage;
	}
}
