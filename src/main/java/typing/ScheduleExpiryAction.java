/*
 * Follow-up action that, once a typing update is applied, queues a delayed update for the same
 * agent on the same repository.
 */
package typing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleExpiryAction extends Lambda implements Function1 {
    /**
     * The repository and agent id are captured at construction, so the delayed SetExpiryAction
     * targets them whatever the state is by then.
     */
    public final TypingRepositoryImpl repository;

    public final long agentId;

    /**
     * Runs as the follow-up of startTyping. The 5000 stays above PruneStaleTypingAction's 4900 ms
     * limit, so an entry not refreshed since then is old enough to drop.
     */
    @Override
    public final Object invoke(Object o) {
        // The state argument is only null-checked.
        Intrinsics.checkNotNullParameter((TypingState) o, "it");
        // Schedules a check that drops the agent's typing entry once it has gone stale
        repository.updateStateInRepositoryThread(5000L, new SetExpiryAction(repository, agentId));
        return Unit.INSTANCE;
    }

    public ScheduleExpiryAction(TypingRepositoryImpl repository, long agentId) {
        super(1);
        this.repository = repository;
        this.agentId = agentId;
    }
}
