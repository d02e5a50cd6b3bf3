/*
 * Builder lambda used by clear() that installs EmptyStateAction as the transform of the next state
 * update.
 */
package typing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import store.StateRepository;

public final class ClearStateAction extends Lambda implements Function1 {
    /**
     * Captures nothing, so one shared instance serves every clear() call.
     */
    public static final ClearStateAction INSTANCE = new ClearStateAction();

    @Override
    public final Object invoke(Object o) {
        StateRepository.Builder scope = (StateRepository.Builder) o;
        Intrinsics.checkNotNullParameter(scope, "$this$updateStateInRepositoryThread");
        scope.setTransform(EmptyStateAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public ClearStateAction() {
        super(1);
    }
}
