// Stand-in for Firebase's component runtime: collects each registrar's components through the processor (as the
// host does), checks required dependencies, and makes each value once when it is first asked for.
package com.google.firebase.components;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentRuntime implements ComponentContainer {
    public final List<Component<?>> components = new ArrayList<>();
    private final Map<Component<?>, Object> values = new HashMap<>();

    public ComponentRuntime(Context context, ComponentRegistrarProcessor processor, List<ComponentRegistrar> registrars) {
        Component.Builder<Context> contextComponent = Component.builder(Context.class);
        contextComponent.factory = new ConstantFactory(context);
        components.add(contextComponent.build());
        for (ComponentRegistrar registrar : registrars) {
            components.addAll(processor.processRegistrar(registrar));
        }
        for (Component<?> component : components) {
            for (Dependency dependency : component.dependencies) {
                // Throws IllegalStateException where Firebase throws MissingDependencyException;
                // Firebase also rejects dependency cycles and two value components for one
                // interface.
                if (dependency.required && find(dependency.anInterface, -1).isEmpty()) {
                    throw new IllegalStateException("Unsatisfied dependency for component " + component.providedInterfaces + ": " + dependency.anInterface);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        List<Component<?>> found = find(type, 0);
        return found.isEmpty() ? null : (T) value(found.get(0));
    }

    /** The values of all set components (type 1) that provide the type. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Set<T> setOf(Class<T> type) {
        Set<T> set = new LinkedHashSet<>();
        for (Component<?> component : find(type, 1)) {
            set.add((T) value(component));
        }
        return set;
    }

    private List<Component<?>> find(Class<?> type, int kind) {
        List<Component<?>> found = new ArrayList<>();
        for (Component<?> component : components) {
            if (component.providedInterfaces.contains(type) && (kind < 0 || component.type == kind)) {
                found.add(component);
            }
        }
        return found;
    }

    private Object value(Component<?> component) {
        // Every value is made on first request; this stub never makes eager components ahead of
        // time.
        if (!values.containsKey(component)) {
            values.put(component, component.factory.create(this));
        }
        return values.get(component);
    }
}
