/*
 * Fixes the adapter item's data type to Message; the view type chooses the row.
 */
package messages;

import adapter.AdapterItem;

/**
 * A message list row.
 */
public class ListItem extends AdapterItem<Message> {
    public ListItem(int viewType, Message data) {
        super(viewType, data);
    }
}
