// Stand-in for Firebase's Component under its full name: the short name e8.b_2 holds the fields; this adds the builder.
package components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import e8.b_2;
import e8.e_2;

public final class Component<T> extends b_2<T> {

    private Component(String name, Set<Class<? super T>> provided, Set<Dependency> dependencies, int instantiation,
                      int type, e_2 factory, Set<Class<?>> events) {
        super(name, provided, dependencies, instantiation, type, factory, events);
    }

    public static <T> Builder<T> builder(Class<T> provided) {
        return new Builder<>(provided);
    }

    public static final class Builder<T> {
        public String name;
        public final Set<Class<? super T>> provided = new HashSet<>();
        public final Set<Dependency> dependencies = new HashSet<>();
        public int instantiation;
        public int type;
        public e_2 factory;

        Builder(Class<T> provided) {
            this.provided.add(provided);
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(name, provided, dependencies, instantiation, type, factory, Collections.emptySet());
        }
    }
}
