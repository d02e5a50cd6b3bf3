package typing;

import fl.l_2;

import gl.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import tk.n_2;

public final class PruneStaleTypingAction extends gl.k_2 implements l_2 {
    public final TypingRepositoryImpl repository;

    public final long agentId;

    /**
     * Example: an entry stamped at 10000 and checked at 15100 is 5100 ms old and is removed. If it
     * was refreshed at 13000, it is 2100 ms old and is kept.
     */
    @Override
    public final Object invoke(Object o) {
        i_2.f((TypingState) o, "state");
        // No entry (already stopped or pruned) means nothing to remove, but the state is still
        // rebuilt.
        TypingInfo info = (TypingInfo) repository.typingByAgent.get(agentId);
        if (info != null) {
            // Only removed when no newer typing event refreshed the timestamp
            if (System.currentTimeMillis() - info.timestamp > 4900) {
                repository.typingByAgent.remove(Long.valueOf(agentId));
            }
        }
        Iterable iterable = repository.typingByAgent.entrySet();
        ArrayList<TypingInfo> arrayList = new ArrayList<>(n_2.r0(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object obj = ((Map.Entry) it.next()).getValue();
            arrayList.add((TypingInfo) obj);
        }
        return new TypingState(arrayList);
    }

    public PruneStaleTypingAction(TypingRepositoryImpl repository, long agentId) {
        super(1);
        this.repository = repository;
        this.agentId = agentId;
    }
}
