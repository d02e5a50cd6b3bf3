/*
 * Kind 9 formats a text message's time, stored in seconds, as a short time in the default locale
 * and time zone; any other kind throws when invoked.
 */
package f8;

import java.text.DateFormat;
import java.util.Date;


import kotlin.jvm.functions.Function1;

import messages.TextMessage;

/**
 * Merged mapping lambdas, picked by kind: 9 gives a text message's time as the user reads it.
 */
public final class MessageTimeMappings implements Function1 {
    public final int kind;

    public MessageTimeMappings(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 9:
                // Multiplied by 1000 because Date takes milliseconds: 90 s becomes 90000 ms.
                return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(((TextMessage) value).time * 1000L));
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
