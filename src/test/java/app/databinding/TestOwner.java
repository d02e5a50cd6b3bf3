package app.databinding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/** A resumed lifecycle owner for the row bindings under test. */
final class TestOwner implements r1.r0_2 {
    private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

    TestOwner() {
        registry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
