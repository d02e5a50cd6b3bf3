// Stand-in for AppCompat's image button (androidx.appcompat.widget.AppCompatImageButton), whose AAR carries resources Debian's aapt cannot merge: the framework
// android.widget.ImageButton does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only the two-argument constructor exists, and app:srcCompat and AppCompat tint attributes are
 * not applied, unlike the library.
 */
public class AppCompatImageButton extends android.widget.ImageButton {
    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
