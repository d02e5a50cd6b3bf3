// Stand-in for the image loader's pixel size (Coil's coil.size.Size).
package imagesize;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
