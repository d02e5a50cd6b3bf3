// Stand-in for Material's RoundedCornerTreatment: a rounded corner.
package com.google.android.material.shape;

import android.graphics.Path;

/**
 * Only a method named corner exists here; Material's CornerTreatment has no such method.
 */
public final class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public void corner(Path path, float fromX, float fromY, float x, float y, float toX, float toY) {
        path.lineTo(fromX, fromY);
        // A quadratic curve here, unlike Material's circular arc.
        path.quadTo(x, y, toX, toY);
    }
}
