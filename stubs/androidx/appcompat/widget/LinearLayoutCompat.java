// Stand-in for AppCompat's linear layout (androidx.appcompat.widget.LinearLayoutCompat), whose AAR carries resources Debian's aapt cannot merge: the framework
// android.widget.LinearLayout does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the framework LinearLayout, so instanceof LinearLayout holds here, though the library
 * class extends ViewGroup; app:divider and app:showDividers are not read.
 */
public class LinearLayoutCompat extends android.widget.LinearLayout {
    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
