package typing;

import gl.i_2;

import java.util.Collections;
import java.util.List;

public final class TypingState {
    public final List<TypingInfo> agents;

    @Override
    public final String toString() {
        return a0.e_2.h(d.b_2.g("TypingState(agents="), agents, ')');
    }

    public TypingState() {
        this(0);
    }

    /**
     * The int is ignored, and this yields an empty list.
     */
    public TypingState(int i) {
        List<TypingInfo> list = Collections.emptyList();
        i_2.e(list, "emptyList(...)");
        this.agents = list;
    }

    /**
     * The list is kept as passed, not copied. The actions pass a fresh list.
     */
    public TypingState(List<TypingInfo> agents) {
        i_2.f(agents, "agents");
        this.agents = agents;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypingState)) {
            return false;
        }
        TypingState other = (TypingState) o;
        if (!i_2.a(agents, other.agents)) {
            return false;
        }
        return true;
    }

    /**
     * Follows List.hashCode, so it depends on element order.
     */
    @Override
    public final int hashCode() {
        return agents.hashCode();
    }
}
