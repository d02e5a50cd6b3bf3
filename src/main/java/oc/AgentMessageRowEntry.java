package oc;

/** An entry shown as an agent's message (view type 8). */
public interface AgentMessageRowEntry extends timeline.TimelineEntry {
}
