/*
 * Transform that drops one agent's typing entry once it is older than 4900 ms, then returns a new
 * TypingState of every entry still in the shared map. The incoming state is only null-checked; the
 * result is rebuilt from typingByAgent.
 */
package typing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class PruneStaleTypingAction extends Lambda implements Function1 {
    public final TypingRepositoryImpl repository;

    public final long agentId;

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((TypingState) o, "state");
        TypingInfo info = repository.typingByAgent.get(agentId);
        if (info != null) {
            // Only removed when no newer typing event refreshed the timestamp
            if (System.currentTimeMillis() - info.timestamp > 4900) {
                // With timestamp 1000 and a clock at 6000 the gap is 5000 and the entry is
                // removed; at 5900 the gap is exactly 4900 and it stays, as the test is strictly
                // greater.
                repository.typingByAgent.remove(Long.valueOf(agentId));
            }
        }
        // The new state lists every remaining agent, not only this one, in HashMap iteration
        // order.
        Iterable<Map.Entry<Long, TypingInfo>> entries = repository.typingByAgent.entrySet();
        ArrayList<TypingInfo> agents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<Map.Entry<Long, TypingInfo>> it = entries.iterator();
        while (it.hasNext()) {
            agents.add(it.next().getValue());
        }
        return new TypingState(agents);
    }

    public PruneStaleTypingAction(TypingRepositoryImpl repository, long agentId) {
        super(1);
        this.repository = repository;
        this.agentId = agentId;
    }
}
