// Stand-in for AndroidX DrawableCompat (short name): wrap and tint through the framework's Drawable.
package l0;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    /** wrap: on API 23+ the drawable itself. */
    public static Drawable g(Drawable drawable) {
        return drawable;
    }

    public static final class a_3 {
        private a_3() {
        }

        /** setTintList. */
        public static void h(Drawable drawable, ColorStateList tint) {
            drawable.setTintList(tint);
        }
    }
}
