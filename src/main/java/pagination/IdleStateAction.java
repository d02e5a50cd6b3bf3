/*
 * Transform that discards the old state and returns loading=false with the hasNextPage it was
 * built with. ApplyLoadResultAction installs it; built with false, any state becomes (false,
 * false).
 */
package pagination;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdleStateAction extends Lambda implements Function1 {
	public final boolean hasNextPage;

	@Override
	public final Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((PaginationState) obj, "state");
		return new PaginationState(false, hasNextPage);
	}

	public IdleStateAction(boolean hasNextPage) {
		super(1);
		this.hasNextPage = hasNextPage;
	}
}
