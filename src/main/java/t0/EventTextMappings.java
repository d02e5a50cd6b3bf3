/*
 * Function1 whose body is chosen once, by kind. Only 10 is handled; any other kind throws
 * IllegalStateException on the first invoke, not at construction.
 */
package t0;

import kotlin.jvm.functions.Function1;

import timeline.EventEntry;

/**
 * Merged mapping lambdas, picked by kind: 10 gives an event's text.
 */
public final class EventTextMappings implements Function1 {
    public final int kind;

    public EventTextMappings(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 10:
                return ((EventEntry) value).text;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
