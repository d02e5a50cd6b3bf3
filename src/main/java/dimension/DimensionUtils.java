/*
 * Uses the system display density: 16 dp at density 2.625 gives round(42.0) = 42 px.
 */
package dimension;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels with the display's density.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
