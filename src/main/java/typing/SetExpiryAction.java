/*
 * Builder lambda that sets PruneStaleTypingAction, bound to the same repository and agent, as the
 * transform of a state update, so that update checks this agent for expiry.
 */
package typing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import store.StateRepository;

public final class SetExpiryAction extends Lambda implements Function1 {
    public final TypingRepositoryImpl repository;

    public final long agentId;

    @Override
    public final Object invoke(Object o) {
        StateRepository.Builder scope = (StateRepository.Builder) o;
        Intrinsics.checkNotNullParameter(scope, "$this$updateStateInRepositoryThread");
        // Assigns the field directly, replacing any transform set earlier on this builder.
        scope.transform = new PruneStaleTypingAction(repository, agentId);
        return Unit.INSTANCE;
    }

    public SetExpiryAction(TypingRepositoryImpl repository, long agentId) {
        super(1);
        this.repository = repository;
        this.agentId = agentId;
    }
}
