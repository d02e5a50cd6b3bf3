// Stand-in for Firebase's Dependency: a type a component needs from the container.
package com.google.firebase.components;

public final class Dependency {
    public final Class<?> anInterface;
    public final boolean required;

    private Dependency(Class<?> anInterface, boolean required) {
        this.anInterface = anInterface;
        this.required = required;
    }

    /**
     * Firebase also has optional and set dependencies.
     */
    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface, true);
    }
}
