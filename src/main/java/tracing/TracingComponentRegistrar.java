/*
 * Rebuilds the registrar's components so that each named one creates its instances through a
 * TracedComponentFactory. Unnamed components pass through as they are, and the list keeps the
 * registrar's order.
 */
package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> wrappedComponents = new ArrayList<>();

        for (Component<?> component : componentRegistrar.getComponents()) {
            String traceName = component.name;
            // A null name cannot label a trace section, so such components are not wrapped.
            if (traceName != null) {
                // The copy keeps interfaces, dependencies, instantiation, type and events; only
                // the factory changes, and it still delegates to the original component's factory.
                component = new Component(
                        traceName,
                        component.providedInterfaces,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        new TracedComponentFactory(traceName, component),
                        component.publishedEvents
                );
            }
            wrappedComponents.add(component);

        }
        return wrappedComponents;
    }
}
