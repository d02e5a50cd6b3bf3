package tracing;

import com.google.firebase.components.ComponentRegistrar;

import e8.b_2;
import e8.f_2;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements f_2 {

    @Override
    public final List<b_2<?>> a(ComponentRegistrar componentRegistrar) {
        List<b_2<?>> wrappedComponents = new ArrayList<>();
        List<b_2<?>> providedComponents = componentRegistrar.getComponents();

        for (b_2<?> component : providedComponents) {
            String traceName = component.a;
            // Components without a name pass through unchanged. Named ones are rebuilt with every
            // other field kept and only the factory swapped for one that traces under that name.
            if (traceName != null) {
                TracedComponentFactory newFactory = new TracedComponentFactory(traceName, component);
                component = new b_2(
                        traceName,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        newFactory,
                        component.g
                );
            }
            // The output keeps the registrar's order, with one entry per input component.
            wrappedComponents.add(component);

        }
        return wrappedComponents;
    }
}
