/*
 * Builds one StateRepository update that sets hasNextPage. Invoked with the repository's Builder,
 * it installs a predicate and a transform made from the same flag and leaves onUpdated null, so no
 * follow-up runs.
 */
package pagination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import store.StateRepository;


/**
 * The update behind setLoading, which sets hasNextPage.
 */
public final class SetHasNextPageUpdate extends Lambda implements Function1 {
	public final boolean hasNextPage;

	@Override
	public final Object invoke(Object obj) {
		StateRepository.Builder builder = (StateRepository.Builder) obj;
		Intrinsics.checkNotNullParameter(builder, "$this$updateStateInDispatchingThread");
		// The change is applied only when it differs from the current hasNextPage.
		builder.predicate = new HasNextPageChangedPredicate(hasNextPage);
		builder.transform = new SetHasNextPageAction(hasNextPage);
		return Unit.INSTANCE;
	}

	public SetHasNextPageUpdate(boolean hasNextPage) {
		// Arity 1: the block takes the Builder as its only argument.
		super(1);
		this.hasNextPage = hasNextPage;
	}
}
