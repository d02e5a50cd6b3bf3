/*
 * Checks how ComponentRuntime with TracingComponentRegistrar wraps components. A named component
 * is copied with a TracedComponentFactory that keeps a trace section, under the component's name,
 * open during the factory call and closes it even when the call throws; unnamed components and
 * library-version components are kept as they are. The library-version components then feed
 * UserAgentProvider, which joins name/version pairs from the runtime's LibraryInfo set with those
 * held in a LibraryRegistry. Open trace sections are read through Robolectric's ShadowTrace.
 */
package tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import app.libraryversion.LibraryInfo;
import app.libraryversion.LibraryRegistry;
import app.libraryversion.LibraryVersion;
import app.libraryversion.LibraryVersionComponents;
import app.libraryversion.UserAgentProvider;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.ConstantFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class LibraryComponentsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a component by setting the builder's name and factory fields directly; a null name
     * leaves the component untraced.
     */
    private static <T> Component<?> component(Class<T> type, String name, ComponentFactory factory) {
        Component.Builder<T> builder = Component.builder(type);
        builder.name = name;
        builder.factory = factory;
        return builder.build();
    }

    @Test
    public void runtimeTracesNamedComponentsAndBuildsTheUserAgent() {
        List<String> sections = new ArrayList<>();
        Component<?> named = component(String.class, "greeting", c -> {
            // The factory records the sections open while it runs, proving the section is open
            // during creation.
            sections.addAll(ShadowTrace.getCurrentSections());
            return "hi";
        });
        Component<?> unnamed = component(Integer.class, null, new ConstantFactory(7));
        List<Component<?>> listed = Arrays.asList(named, unnamed,
                LibraryVersionComponents.createConstant("fire-core", "20.4"),
                LibraryVersionComponents.createFromContext("app", Context::getPackageName));
        ComponentRuntime runtime = new ComponentRuntime(context, new TracingComponentRegistrar(),
                Collections.singletonList(() -> listed));

        // Index 0 of the runtime's list is skipped, and the test's four components follow in order
        // at indexes 1 to 4.
        List<Component<?>> kept = runtime.components.subList(1, 5);
        // The named component is replaced by a copy that keeps its name and provided interfaces
        // but swaps in a traced factory.
        assertNotSame(named, kept.get(0));
        assertEquals("greeting", kept.get(0).name);
        assertSame(named.providedInterfaces, kept.get(0).providedInterfaces);
        assertTrue(kept.get(0).factory instanceof TracedComponentFactory);
        assertSame(unnamed, kept.get(1));
        assertSame(listed.get(2), kept.get(2));

        assertEquals("hi", runtime.get(String.class));
        // Exactly one section, named after the component, was open during the factory call, and
        // none is open afterwards.
        assertEquals(Collections.singletonList("greeting"), sections);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        // The constant factory is not traced, so reading it opens no section.
        assertEquals(Integer.valueOf(7), runtime.get(Integer.class));

        LibraryRegistry registry = new LibraryRegistry();
        UserAgentProvider provider = new UserAgentProvider(runtime.setOf(LibraryInfo.class), registry);
        // Entries follow the order the components were listed, with the context-derived one
        // reading the package name; registry entries come after them and are read again on each
        // call.
        assertEquals("fire-core/20.4 app/ru.nopreset.sauri", provider.getUserAgent());
        registry.libraries.add(new LibraryVersion("dart", "3.1"));
        assertEquals("fire-core/20.4 app/ru.nopreset.sauri dart/3.1", provider.getUserAgent());
    }

    @Test
    public void traceSectionEndsWhenTheFactoryThrows() {
        Component<?> failing = component(String.class, "broken", c -> {
            throw new IllegalStateException("boom");
        });
        ComponentRuntime runtime = new ComponentRuntime(context, new TracingComponentRegistrar(),
                Collections.singletonList(() -> Collections.singletonList(failing)));
        try {
            // The factory's exception reaches the caller unchanged, and the section is closed
            // anyway.
            runtime.get(String.class);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("boom", expected.getMessage());
        }
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void constantVersionRejectsNullAtOnceAndEmptySetGivesNoSpace() {
        try {
            // createConstant checks the version when it is called, not when the component is later
            // built or read.
            LibraryVersionComponents.createConstant("fire-core", null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Null version", expected.getMessage());
        }
        // With no libraries the user agent is the empty string, with no stray separator.
        assertEquals("", new UserAgentProvider(Collections.emptySet(), new LibraryRegistry()).getUserAgent());
    }
}
