/*
 * Base for grouped messages. status is fixed per object, so regrouping builds new entries through
 * withStatus instead of changing one, and subclasses supply the sender and view type.
 */
package timeline;

/** A message from one sender; consecutive ones from the same sender form a group. */
public abstract class SenderEntry implements TimelineEntry {
    public final EntryStatus status;

    protected SenderEntry(EntryStatus status) {
        this.status = status;
    }

    /** The sender's id; blank for the client's own messages. */
    public abstract String getSender();

    /** The view type of the list item showing this message. */
    public abstract int getViewType();

    /** A copy at the given place in its group. */
    public abstract SenderEntry withStatus(EntryStatus status);
}
