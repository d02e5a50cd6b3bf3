package timeline;

import adapter.AdapterItem;

/** One row of the chat list: the view type that shows it and the entry it shows, if any. */
public class ChatItem extends AdapterItem<TimelineEntry> {
    public final TimelineEntry entry;

    public ChatItem(int viewType, TimelineEntry entry) {
        super(viewType, entry);
        this.entry = entry;
    }
}
