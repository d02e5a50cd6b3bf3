/*
 * Four singleton markers that code tells apart by identity or instanceof. SenderEntry.withStatus
 * swaps one for another on a copy rather than changing an entry in place.
 */
package timeline;

/**
 * Where a message stands in its group of consecutive messages from one sender: Plain when alone
 * (and before grouping), else First, Middle or Last.
 */
public abstract class EntryStatus {
    public static final class Plain extends EntryStatus {
        public static final Plain INSTANCE = new Plain();
    }

    public static final class First extends EntryStatus {
        public static final First INSTANCE = new First();
    }

    public static final class Middle extends EntryStatus {
        public static final Middle INSTANCE = new Middle();
    }

    public static final class Last extends EntryStatus {
        public static final Last INSTANCE = new Last();
    }
}
