/*
 * Shared transform that discards any state and returns (false, false), the presenter's initial
 * state; clear() installs it.
 */
package pagination;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function1 {
	public static final ResetStateAction INSTANCE = new ResetStateAction();

	@Override
	public final Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((PaginationState) obj, "it");
		return new PaginationState(false, false);
	}

	public ResetStateAction() {
		super(1);
	}
}
