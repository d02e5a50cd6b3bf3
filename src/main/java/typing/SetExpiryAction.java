package typing;

import fl.l_2;

import gl.i_2;

import sk.n_2;

import store.StateRepository;

/**
 * Sets only action, with no follow-up, so pruning never schedules another check. Each startTyping
 * gets one check.
 */
public final class SetExpiryAction extends gl.k_2 implements l_2 {
    public final TypingRepositoryImpl repository;

    public final long agentId;

    @Override
    public final Object invoke(Object o) {
        StateRepository.Builder scope = (StateRepository.Builder) o;
        i_2.f(scope, "$this$updateStateInRepositoryThread");
        scope.transform = new PruneStaleTypingAction(repository, agentId);
        return n_2.a;
    }

    public SetExpiryAction(TypingRepositoryImpl repository, long agentId) {
        super(1);
        this.repository = repository;
        this.agentId = agentId;
    }
}
