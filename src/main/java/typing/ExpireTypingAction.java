package typing;

import fl.l_2;

import gl.i_2;

import sk.n_2;

public final class ExpireTypingAction extends gl.k_2 implements l_2 {
    public final TypingRepositoryImpl repository;

    public final long agentId;

    /**
     * Runs as the follow-up of startTyping. The 5000 stays above PruneStaleTypingAction's 4900 ms
     * limit, so an entry not refreshed since then is old enough to drop.
     */
    @Override
    public final Object invoke(Object o) {
        i_2.f((TypingState) o, "it");
        TypingRepositoryImpl repository = this.repository;
        long agentId = this.agentId;
        repository.getClass();
        // Schedules a check that drops the agent's typing entry once it has gone stale
        repository.updateStateInRepositoryThread(5000L, new SetExpiryAction(repository, agentId));
        return n_2.a;
    }

    public ExpireTypingAction(TypingRepositoryImpl repository, long agentId) {
        super(1);
        this.repository = repository;
        this.agentId = agentId;
    }
}
