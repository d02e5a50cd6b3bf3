// Stand-in for AppCompat's image view (androidx.appcompat.widget.AppCompatImageView), whose AAR carries resources Debian's aapt cannot merge: the framework
// android.widget.ImageView does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only the two-argument constructor exists, and app:srcCompat and AppCompat tint attributes are
 * not applied, unlike the library.
 */
public class AppCompatImageView extends android.widget.ImageView {
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
