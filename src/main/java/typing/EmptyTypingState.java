package typing;

import fl.l_2;

import gl.i_2;

/**
 * Ignores the current state and always yields a new empty TypingState.
 */
public final class EmptyTypingState extends gl.k_2 implements l_2 {
    public static final EmptyTypingState INSTANCE = new EmptyTypingState();

    public EmptyTypingState() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        i_2.f((TypingState) o, "it");
        return new TypingState(0);
    }
}
