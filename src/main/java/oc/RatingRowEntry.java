package oc;

/** An entry shown by the rating view (view type 17). */
public interface RatingRowEntry extends timeline.TimelineEntry {
}
