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
        // Boxed as Long to match the map's keys, since a boxed Integer would never match. An
        // absent id changes nothing.
        repository.typingByAgent.remove(Long.valueOf(agentId));
        // The state is rebuilt even when nothing was removed.
        Iterable iterable = repository.typingByAgent.entrySet();
        ArrayList<TypingInfo> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object obj = ((Map.Entry) it.next()).getValue();
            arrayList.add((TypingInfo) obj);
        }
        return new TypingState(arrayList);
    }

    public RemoveTypingAction(TypingRepositoryImpl repository, long agentId) {
        super(1);
        this.repository = repository;
        this.agentId = agentId;
    }
}
