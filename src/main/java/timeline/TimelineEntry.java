package timeline;

/** One thing on the chat timeline, before it is turned into a list item. */
public interface TimelineEntry {
}
