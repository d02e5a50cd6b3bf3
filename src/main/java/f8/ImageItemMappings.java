/*
 * One Function1 class serves several mappings, chosen by the kind given at construction; only kind
 * 10 is handled, wrapping a client image entry's content in a ChatItem.
 */
package f8;

import chat.ChatItem;
import chat.ClientImageEntry;

import kotlin.jvm.functions.Function1;

/**
 * Merged mapping lambdas, picked by kind: 10 turns a client image entry into the image message
 * item its binding shows.
 */
public final class ImageItemMappings implements Function1 {
    public final int kind;

    public ImageItemMappings(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 10:
                return new ChatItem(((ClientImageEntry) value).content);
            default:
                // Any other kind, such as 9, fails when invoked, not at construction.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
