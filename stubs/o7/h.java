// Stand-in for Material's RoundedCornerTreatment (short name): a rounded corner.
package o7;

import android.graphics.Path;

public final class h extends xn.e0 {
    @Override
    public void corner(Path path, float fromX, float fromY, float x, float y, float toX, float toY) {
        path.lineTo(fromX, fromY);
        path.quadTo(x, y, toX, toY);
    }
}
