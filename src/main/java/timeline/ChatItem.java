package timeline;

/** One row of the chat list: the view type that shows it and the entry it shows, if any. */
public class ChatItem {
    public final int viewType;
    public final TimelineEntry entry;

    public ChatItem(int viewType, TimelineEntry entry) {
        this.viewType = viewType;
        this.entry = entry;
    }
}
