// Stand-in for AppCompat's text view (androidx.appcompat.widget.AppCompatTextView), whose AAR carries resources Debian's aapt cannot merge: the framework
// android.widget.TextView does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only the two-argument constructor exists, and app-namespace attributes such as
 * app:autoSizeTextType are not read, unlike the library.
 */
public class AppCompatTextView extends android.widget.TextView {
    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
