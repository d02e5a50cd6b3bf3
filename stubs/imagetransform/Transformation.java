// Stand-in for the image loader's Transformation (Coil's coil.transform.Transformation).
package imagetransform;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap input);
}
