package oc;

/** An entry shown by the event view (view type 5). */
public interface EventRowEntry extends timeline.TimelineEntry {
}
