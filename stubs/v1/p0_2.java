// Stand-in for the shrunk AndroidX Transformations short name v1.p0_2: p0_2.a is v1.Transformations.a.
package v1;

public final class p0_2 extends Transformations {
}
