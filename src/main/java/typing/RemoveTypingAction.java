package typing;

import fl.l_2;

import gl.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import tk.n_2;

public final class RemoveTypingAction extends gl.k_2 implements l_2 {
    public final TypingRepositoryImpl repository;

    public final long agentId;

    @Override
    public final Object invoke(Object o) {
        i_2.f((TypingState) o, "state");
        // Boxed as Long to match the map's keys, since a boxed Integer would never match. An
        // absent id changes nothing.
        repository.typingByAgent.remove(Long.valueOf(agentId));
        // The state is rebuilt even when nothing was removed.
        Iterable iterable = repository.typingByAgent.entrySet();
        ArrayList<TypingInfo> arrayList = new ArrayList<>(n_2.r0(iterable));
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
