/*
 * Supplies binding tests with a LifecycleOwner that is already resumed, so LiveData observers tied
 * to it are active at once.
 */
package app.databinding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** A resumed lifecycle owner for the row bindings under test. */
final class TestOwner implements LifecycleOwner {
    /**
     * The unsafe variant skips main-thread checks.
     */
    private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

    TestOwner() {
        registry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
