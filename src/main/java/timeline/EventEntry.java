/*
 * Immutable code and text of one chat event; RowTextMappings kind 9 decides whether the text is
 * worth showing.
 */
package timeline;

/** A chat event (code and text) shown between message groups. */
public final class EventEntry implements oc.EventRowEntry {
    public final int code;
    public final String text;

    public EventEntry(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
