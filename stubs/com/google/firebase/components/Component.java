// Stand-in for Firebase's Component: what a component provides, needs and how it is made, and its builder.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component<T> {
    /** Name (null for unnamed components). */
    public final String name;
    public final Set<Class<? super T>> providedInterfaces;
    public final Set<Dependency> dependencies;
    /** Instantiation kind. */
    public final int instantiation;
    /** Type: 0 a single value, 1 a member of a set. */
    public final int type;
    public final ComponentFactory factory;
    public final Set<Class<?>> publishedEvents;

    public Component(String name, Set<Class<? super T>> providedInterfaces, Set<Dependency> dependencies,
                     int instantiation, int type, ComponentFactory factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface);
    }

    public static final class Builder<T> {
        public String name;
        public final Set<Class<? super T>> providedInterfaces = new HashSet<>();
        public final Set<Dependency> dependencies = new HashSet<>();
        public int instantiation;
        public int type;
        public ComponentFactory factory;

        Builder(Class<T> anInterface) {
            this.providedInterfaces.add(anInterface);
        }

        /**
         * No check against depending on a provided interface; Firebase's builder throws for that.
         */
        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            // Published events are always empty, as this builder has no way to add them.
            return new Component<>(name, providedInterfaces, dependencies, instantiation, type, factory, Collections.emptySet());
        }
    }
}
