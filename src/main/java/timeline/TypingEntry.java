/*
 * Puts who is typing, as a PeerTyping, onto the timeline unchanged.
 */
package timeline;

import typing.PeerTyping;

/** The typing notice. */
public final class TypingEntry implements TimelineEntry {
    public final PeerTyping typing;

    public TypingEntry(PeerTyping typing) {
        this.typing = typing;
    }
}
