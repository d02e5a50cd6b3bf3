// Stand-in for Coil's pixel size (coil.size.Size).
package coil.size;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
