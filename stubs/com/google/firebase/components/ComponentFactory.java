// Stand-in for Firebase's ComponentFactory: makes a component's value from the container.
package com.google.firebase.components;

public interface ComponentFactory {
    /**
     * Not generic, unlike Firebase's ComponentFactory<T>.
     */
    Object create(ComponentContainer container);
}
