/*
 * Transform for startTyping: records or refreshes the agent's TypingInfo in the repository's
 * shared map, stamped with the current time, and returns a new TypingState listing every agent in
 * the map.
 */
package typing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class SetTypingInfoAction extends Lambda implements Function1 {
    public final TypingRepositoryImpl repository;

    public final long agentId;

    public final String insight;

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((TypingState) o, "state");
        // put replaces any earlier entry for this agent, so repeated starts keep one entry and
        // move its timestamp forward, which keeps PruneStaleTypingAction from dropping it.
        repository.typingByAgent.put(agentId, new TypingInfo(agentId, System.currentTimeMillis(), insight));
        Iterable<Map.Entry<Long, TypingInfo>> entries = repository.typingByAgent.entrySet();
        ArrayList<TypingInfo> agents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<Map.Entry<Long, TypingInfo>> it = entries.iterator();
        while (it.hasNext()) {
            agents.add(it.next().getValue());
        }
        return new TypingState(agents);
    }

    public SetTypingInfoAction(TypingRepositoryImpl repository, long agentId, String insight) {
        super(1);
        this.repository = repository;
        this.agentId = agentId;
        this.insight = insight;
    }
}
