/*
 * Value object holding the TypingInfo list that the typing transforms rebuild after each change to
 * the typing map.
 */
package typing;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TypingState {
    public final List<TypingInfo> agents;

    @Override
    public final String toString() {
        return "TypingState(agents=" + agents + ')';
    }

    public TypingState() {
        // The no-argument form starts from an empty list, the initial state TypingRepositoryImpl
        // passes to its superclass.
        List<TypingInfo> list = Collections.emptyList();
        Intrinsics.checkNotNullExpressionValue(list, "emptyList(...)");
        this.agents = list;
    }

    public TypingState(List<TypingInfo> agents) {
        Intrinsics.checkNotNullParameter(agents, "agents");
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
        // Equality and hashCode follow the list contents, so two states listing equal TypingInfo
        // entries in the same order compare equal.
        if (!Intrinsics.areEqual(agents, other.agents)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return agents.hashCode();
    }
}
