package oc;

/** Short name of a chat list item. */
public class c_2 extends timeline.ChatItem {
    public c_2(int viewType, b_2 entry) {
        super(viewType, entry);
    }
}
