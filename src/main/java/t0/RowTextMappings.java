/*
 * Function1 whose body is chosen once, by kind; an unhandled kind throws IllegalStateException
 * only when invoked.
 */
package t0;

import kotlin.jvm.functions.Function1;

import messages.TextMessage;

import timeline.EventEntry;

/**
 * Merged mapping lambdas, picked by kind: 9 tells whether an event has a text to show, 11 gives a
 * text message's text.
 */
public final class RowTextMappings implements Function1 {
    public final int kind;

    public RowTextMappings(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 9: {
                String text = ((EventEntry) value).text;
                // Null, empty and whitespace-only text all give false, while "  hi " gives true.
                return text != null && !text.trim().isEmpty();
            }
            case 11:
                // The input must be a TextMessage, or the cast throws ClassCastException.
                return ((TextMessage) value).text;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
