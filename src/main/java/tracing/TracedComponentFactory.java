/*
 * Wraps a Firebase component's factory so that each instance creation runs inside an Android trace
 * section named after the component.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponentFactory implements ComponentFactory {

    public final String traceName;
    public final Component<?> component;

    public TracedComponentFactory(String traceName, Component<?> component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        try {
            Trace.beginSection(traceName);
            return component.factory.create(container);
        } finally {
            // endSection is in finally, so the section closes even when the wrapped factory
            // throws, and begin and end stay paired.
            Trace.endSection();
        }
    }
}
