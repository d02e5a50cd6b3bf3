// Stand-in for Firebase's constant component factory: always yields the value it was given.
package components;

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
