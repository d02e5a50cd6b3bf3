/*
 * Keeps the set of agents currently typing and exposes it as a TypingState through the observable
 * inherited from StateRepository. Each public call passes a builder lambda to
 * updateStateInRepositoryThread; the lambda sets the Builder's transform, and that transform edits
 * typingByAgent and rebuilds TypingState from all its values. startTyping also sets onUpdated to a
 * ScheduleExpiryAction, while stopTyping removes the agent at once.
 */
package typing;

import executors.ExecutorProvider;

import java.util.HashMap;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import observable.StateObservable;

import store.StateRepository;

public final class TypingRepositoryImpl extends StateRepository<TypingState> implements TypingRepository {
    /**
     * Shared by every transform; each one edits it and then copies all its values, so the list
     * order is HashMap iteration order, not the order typing started.
     */
    public final HashMap<Long, TypingInfo> typingByAgent;

    public TypingRepositoryImpl(ExecutorProvider schedulers) {
        super(schedulers, "Typing", new TypingState());
        typingByAgent = new HashMap<>();
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
    }

    @Override
    public final StateObservable<TypingState> getState() {
        return observableState;
    }

    @Override
    public final void clear() {
        // Passes the shared ClearStateAction singleton, since clearing captures no arguments.
        updateStateInRepositoryThread(0L, ClearStateAction.INSTANCE);
    }

    @Override
    public final void startTyping(long agentId, String insight) {
        final class SetStateAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                StateRepository.Builder scope = (StateRepository.Builder) o;
                Intrinsics.checkNotNullParameter(scope, "$this$updateStateInRepositoryThread");
                // The transform captures agentId and insight, so the map changes only when
                // StateRepository applies it, not during startTyping itself.
                scope.transform = new SetTypingInfoAction(TypingRepositoryImpl.this, agentId, insight);
                scope.onUpdated = new ScheduleExpiryAction(TypingRepositoryImpl.this, agentId);
                return Unit.INSTANCE;
            }

            public SetStateAction() {
                super(1);
            }
        }
        updateStateInRepositoryThread(0L, new SetStateAction());
    }

    @Override
    public final void stopTyping(long agentId) {
        final class SetAgentStateAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                StateRepository.Builder scope = (StateRepository.Builder) o;
                Intrinsics.checkNotNullParameter(scope, "$this$updateStateInRepositoryThread");
                // No onUpdated is set here, so stopping an agent schedules nothing further.
                scope.transform = new RemoveTypingAction(TypingRepositoryImpl.this, agentId);
                return Unit.INSTANCE;
            }

            public SetAgentStateAction() {
                super(1);
            }
        }
        updateStateInRepositoryThread(0L, new SetAgentStateAction());
    }
}
