// Stand-in for Material's CutCornerTreatment: a corner cut off straight.
package com.google.android.material.shape;

import android.graphics.Path;

public final class CutCornerTreatment extends CornerTreatment {
    @Override
    public void corner(Path path, float fromX, float fromY, float x, float y, float toX, float toY) {
        path.lineTo(fromX, fromY);
        path.lineTo(toX, toY);
    }
}
