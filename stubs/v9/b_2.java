// Stand-in for the map utilities' Point (short name): a position in world coordinates.
package v9;

public class b_2 {
    /** x. */
    public final double a;
    /** y. */
    public final double b;

    public b_2(double a, double b) {
        this.a = a;
        this.b = b;
    }
}
