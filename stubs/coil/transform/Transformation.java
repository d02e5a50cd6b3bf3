// Stand-in for Coil's Transformation (coil.transform.Transformation).
package coil.transform;

import android.graphics.Bitmap;

/**
 * There is no cache key or target size, unlike Coil's Transformation.
 */
public interface Transformation {
    Bitmap transform(Bitmap input);
}
