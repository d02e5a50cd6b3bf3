// Stand-in for Dagger's Factory short name cj.c_2: the same as cj.Factory.
package cj;

public interface c_2<T> extends Factory<T> {
}
