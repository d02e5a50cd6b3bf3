// Stand-in for Material's AbsoluteCornerSize (short name): the same size whatever the bounds.
package o7;

import android.graphics.RectF;

public final class a_2 implements CornerSize {
    private final float size;

    public a_2(float size) {
        this.size = size;
    }

    @Override
    public float a(RectF bounds) {
        return size;
    }
}
