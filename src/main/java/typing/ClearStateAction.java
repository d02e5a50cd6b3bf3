package typing;

import fl.l_2;

import gl.i_2;

import sk.n_2;

import store.StateRepository;

/**
 * Stateless, so one shared instance is used. It replaces the state through transform and leaves
 * typingByAgent unchanged.
 */
public final class ClearStateAction extends gl.k_2 implements l_2 {
    public static final ClearStateAction INSTANCE = new ClearStateAction();

    @Override
    public final Object invoke(Object o) {
        StateRepository.Builder scope = (StateRepository.Builder) o;
        i_2.f(scope, "$this$updateStateInRepositoryThread");
        scope.setTransform(EmptyTypingState.INSTANCE);
        return n_2.a;
    }

    public ClearStateAction() {
        super(1);
    }
}
