// Stand-in for Material's CutCornerTreatment (short name): a corner cut off straight.
package o7;

import android.graphics.Path;

public final class d_2 extends xn.e0 {
    @Override
    public void corner(Path path, float fromX, float fromY, float x, float y, float toX, float toY) {
        path.lineTo(fromX, fromY);
        path.lineTo(toX, toY);
    }
}
