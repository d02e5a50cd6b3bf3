// Stand-in for the image loader's size resolver (Coil's coil.size.SizeResolver): a fixed size.
package imagesize;

public final class SizeResolver {
    public final Size size;

    public SizeResolver(Size size) {
        this.size = size;
    }
}
