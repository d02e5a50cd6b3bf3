// Stand-in for Firebase's ComponentFactory (short name): makes a component's value from the container.
package e8;

public interface e_2 {
    Object i(w_2 container);
}
