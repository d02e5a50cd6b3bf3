// Stand-in for Dagger's generated-code Factory (dagger.internal.Factory): a provider
// (rk.a_2, the served javax.inject.Provider) that builds its product on get().
package cj;

public interface Factory<T> extends rk.a_2<T> {
}
