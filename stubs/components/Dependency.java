// Stand-in for Firebase's Dependency: a type a component needs from the container.
package components;

public final class Dependency {
    public final Class<?> type;
    public final boolean required;

    private Dependency(Class<?> type, boolean required) {
        this.type = type;
        this.required = required;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(type, true);
    }
}
