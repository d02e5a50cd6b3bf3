/*
 * Stateless reducer that resets the typing state: it only null-checks its argument and returns a
 * fresh TypingState on each call.
 */
package typing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores the current state and always yields a new empty TypingState.
 */
public final class EmptyStateAction extends Lambda implements Function1 {
    /**
     * Shared singleton; the class holds no fields.
     */
    public static final EmptyStateAction INSTANCE = new EmptyStateAction();

    public EmptyStateAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((TypingState) o, "it");
        return new TypingState();
    }
}
