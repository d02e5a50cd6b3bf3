package typing;

import executors.ExecutorProvider;

import fl.l_2;

import gl.i_2;

import java.util.HashMap;

import observable.StateObservable;

import sk.n_2;

import store.StateRepository;

public final class TypingRepositoryImpl extends StateRepository<TypingState> implements TypingRepository {
    /**
     * Latest TypingInfo per agent id. The Set, Remove and Prune actions rebuild the published
     * state from it. It is a plain HashMap, changed only inside actions run through
     * updateStateInRepositoryThread.
     */
    public final HashMap typingByAgent;

    public TypingRepositoryImpl(ExecutorProvider schedulers) {
        // Starts with an empty state.
        super(schedulers, "Typing", new TypingState(0));
        typingByAgent = new HashMap<>();
        i_2.f(schedulers, "schedulers");
    }

    @Override
    public final StateObservable<TypingState> getState() {
        return observableState;
    }

    @Override
    public final void clear() {
        updateStateInRepositoryThread(0L, ClearStateAction.INSTANCE);
    }

    /**
     * Each call stores the entry now and schedules its own expiry check. Repeated calls therefore
     * queue several checks, and only the latest timestamp decides removal.
     */
    @Override
    public final void startTyping(long agentId, String insight) {
        final class SetStateAction extends gl.k_2 implements l_2 {
            @Override
            public final Object invoke(Object o) {
                StateRepository.Builder scope = (StateRepository.Builder) o;
                i_2.f(scope, "$this$updateStateInRepositoryThread");
                scope.transform = new SetTypingInfoAction(TypingRepositoryImpl.this, agentId, insight);
                scope.onUpdated = new ExpireTypingAction(TypingRepositoryImpl.this, agentId);
                return n_2.a;
            }

            public SetStateAction() {
                super(1);
            }
        }
        updateStateInRepositoryThread(0L, new SetStateAction());
    }

    /**
     * Removes the entry at once with no follow-up. A check still pending from startTyping then
     * finds no entry and removes nothing.
     */
    @Override
    public final void stopTyping(long agentId) {
        final class SetAgentStateAction extends gl.k_2 implements l_2 {
            @Override
            public final Object invoke(Object o) {
                StateRepository.Builder scope = (StateRepository.Builder) o;
                i_2.f(scope, "$this$updateStateInRepositoryThread");
                scope.transform = new RemoveTypingAction(TypingRepositoryImpl.this, agentId);
                return n_2.a;
            }

            public SetAgentStateAction() {
                super(1);
            }
        }
        updateStateInRepositoryThread(0L, new SetAgentStateAction());
    }
}
