// Stand-in for Material's CornerTreatment: how a shape's corner is drawn; this base draws a square corner.
package com.google.android.material.shape;

import android.graphics.Path;

public class CornerTreatment {
    /** Adds the corner at (x, y), coming from (fromX, fromY) and leaving towards (toX, toY). */
    public void corner(Path path, float fromX, float fromY, float x, float y, float toX, float toY) {
        path.lineTo(x, y);
        path.lineTo(toX, toY);
    }
}
