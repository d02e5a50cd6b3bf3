// Stand-in for Firebase's component runtime: collects each registrar's components through the processor (as the
// host does), checks required dependencies, and makes each value once when it is first asked for.
package components;

import android.content.Context;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import e8.b_2;
import e8.f_2;
import e8.w_2;

public final class ComponentRuntime implements w_2 {
    public final List<b_2<?>> components = new ArrayList<>();
    private final Map<b_2<?>, Object> values = new HashMap<>();

    public ComponentRuntime(Context context, f_2 processor, List<ComponentRegistrar> registrars) {
        Component.Builder<Context> contextComponent = Component.builder(Context.class);
        contextComponent.factory = new ConstantFactory(context);
        components.add(contextComponent.build());
        for (ComponentRegistrar registrar : registrars) {
            components.addAll(processor.a(registrar));
        }
        for (b_2<?> component : components) {
            for (Dependency dependency : component.c) {
                if (dependency.required && find(dependency.type, -1).isEmpty()) {
                    throw new IllegalStateException("Unsatisfied dependency for component " + component.b + ": " + dependency.type);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        List<b_2<?>> found = find(type, 0);
        return found.isEmpty() ? null : (T) value(found.get(0));
    }

    /** The values of all set components (type 1) that provide the type. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Set<T> setOf(Class<T> type) {
        Set<T> set = new LinkedHashSet<>();
        for (b_2<?> component : find(type, 1)) {
            set.add((T) value(component));
        }
        return set;
    }

    private List<b_2<?>> find(Class<?> type, int kind) {
        List<b_2<?>> found = new ArrayList<>();
        for (b_2<?> component : components) {
            if (component.b.contains(type) && (kind < 0 || component.e == kind)) {
                found.add(component);
            }
        }
        return found;
    }

    private Object value(b_2<?> component) {
        if (!values.containsKey(component)) {
            values.put(component, component.f.i(this));
        }
        return values.get(component);
    }
}
