// Stand-in for Coil's size resolver (coil.size.SizeResolver): a fixed size.
package coil.size;

/**
 * A fixed size only; Coil's SizeResolver is an interface that may resolve its size later.
 */
public final class SizeResolver {
    public final Size size;

    public SizeResolver(Size size) {
        this.size = size;
    }
}
