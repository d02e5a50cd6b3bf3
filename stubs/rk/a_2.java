// Stand-in for the shrunk injection Provider short name rk.a_2: the served javax.inject.Provider.
package rk;

public interface a_2<T> extends javax.inject.Provider<T> {
}
