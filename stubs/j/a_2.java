// Stand-in for AppCompat's AppCompatResources.getDrawable (short name): the framework resolves
// the drawable.
package j;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    public static Drawable a(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
