// Stand-in for Material's CornerSize: a corner's size resolved against the shape's bounds.
package o7;

import android.graphics.RectF;

public interface CornerSize {
    float a(RectF bounds);
}
