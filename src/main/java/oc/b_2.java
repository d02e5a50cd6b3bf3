package oc;

/** What a chat list item shows (short name of the timeline entry). */
public interface b_2 extends timeline.TimelineEntry {
}
