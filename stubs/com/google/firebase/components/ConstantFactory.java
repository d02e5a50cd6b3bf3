// Stand-in for the factory Firebase's Component.intoSet gives a value: always yields the value it was given.
package com.google.firebase.components;

public final class ConstantFactory implements ComponentFactory {
    private final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
