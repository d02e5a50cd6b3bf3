package pagination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import store.StateRepository;


/**
 * Despite the field name, the value is applied as hasNextPage.
 */
public final class SetLoadingAction extends Lambda implements Function1 {
	public final boolean loading;

	@Override
	public final Object invoke(Object obj) {
		StateRepository.Builder _this = (StateRepository.Builder) obj;
		Intrinsics.checkNotNullParameter(_this, "$this$updateStateInDispatchingThread");
		// The change is applied only when it differs from the current hasNextPage.
		_this.predicate = new HasNextPageChangedPredicate(loading);
		_this.transform = new SetHasNextPageAction(loading);
		return Unit.INSTANCE;
	}

	public SetLoadingAction(boolean loading) {
		super(1);
		this.loading = loading;
	}
}
