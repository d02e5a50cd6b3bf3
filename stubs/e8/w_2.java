// Stand-in for Firebase's component container (short name); components.ComponentContainer has its members.
package e8;

public interface w_2 extends components.ComponentContainer {
}
