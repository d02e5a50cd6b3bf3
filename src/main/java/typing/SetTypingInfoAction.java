package typing;

import java.util.ArrayList;
import java.util.HashMap;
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

    /**
     * The incoming state is ignored, and the result is rebuilt from typingByAgent.
     */
    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((TypingState) o, "state");
        HashMap hashMap = repository.typingByAgent;
        long agentId = this.agentId;
        // put replaces any earlier entry for this agent, so each agent appears once with a
        // refreshed timestamp.
        hashMap.put(agentId, new TypingInfo(agentId, System.currentTimeMillis(), insight));
        Iterable iterable = repository.typingByAgent.entrySet();
        // Copying the values into a new list keeps the published state from changing with later
        // map edits. Order follows HashMap iteration, not arrival.
        ArrayList<TypingInfo> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object obj = ((Map.Entry) it.next()).getValue();
            arrayList.add((TypingInfo) obj);
        }
        return new TypingState(arrayList);
    }

    public SetTypingInfoAction(TypingRepositoryImpl repository, long agentId, String insight) {
        super(1);
        this.repository = repository;
        this.agentId = agentId;
        this.insight = insight;
    }
}
