package typing;

import fl.l_2;

import gl.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import tk.n_2;

public final class SetTypingInfoAction extends gl.k_2 implements l_2 {
    public final TypingRepositoryImpl repository;

    public final long agentId;

    public final String insight;

    /**
     * The incoming state is ignored, and the result is rebuilt from typingByAgent.
     */
    @Override
    public final Object invoke(Object o) {
        i_2.f((TypingState) o, "state");
        HashMap hashMap = repository.typingByAgent;
        long agentId = this.agentId;
        // put replaces any earlier entry for this agent, so each agent appears once with a
        // refreshed timestamp.
        hashMap.put(agentId, new TypingInfo(agentId, System.currentTimeMillis(), insight));
        Iterable iterable = repository.typingByAgent.entrySet();
        // Copying the values into a new list keeps the published state from changing with later
        // map edits. Order follows HashMap iteration, not arrival.
        ArrayList<TypingInfo> arrayList = new ArrayList<>(n_2.r0(iterable));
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
