/*
 * Derives the view type from the marker number as 20 + marker and passes a null entry.
 */
package markers;

import timeline.ChatItem;

/**
 * A marker row with no entry: marker 1 (view type 21) is put in front of an unanswered client
 * message, marker 2 (view type 22) ends the list while history is loading.
 */
public final class MarkerItem extends ChatItem {
    public final int marker;

    public MarkerItem(int marker) {
        super(20 + marker, null);
        this.marker = marker;
    }
}
