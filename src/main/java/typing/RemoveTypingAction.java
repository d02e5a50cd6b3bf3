/*
 * Transform for stopTyping: drops the agent's entry from the repository's shared map whatever its
 * age, then returns a new TypingState built from every remaining entry.
 */
package typing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class RemoveTypingAction extends Lambda implements Function1 {
    public final TypingRepositoryImpl repository;

    public final long agentId;

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((TypingState) o, "state");
        // Removing an absent id changes nothing, yet a new TypingState is still returned.
        repository.typingByAgent.remove(Long.valueOf(agentId));
        Iterable<Map.Entry<Long, TypingInfo>> entries = repository.typingByAgent.entrySet();
        // entrySet is a Collection, so the list is presized to the map's size; the 10 applies only
        // to other iterables.
        ArrayList<TypingInfo> agents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<Map.Entry<Long, TypingInfo>> it = entries.iterator();
        while (it.hasNext()) {
            agents.add(it.next().getValue());
        }
        return new TypingState(agents);
    }

    public RemoveTypingAction(TypingRepositoryImpl repository, long agentId) {
        super(1);
        this.repository = repository;
        this.agentId = agentId;
    }
}
