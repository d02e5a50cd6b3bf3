// Stand-in for ConstraintLayout (constraints are not solved: children are laid out as in a FrameLayout) (androidx.constraintlayout.widget.ConstraintLayout), whose AAR carries resources Debian's aapt cannot merge: the framework
// android.widget.FrameLayout does the work.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Children get FrameLayout.LayoutParams, so ConstraintLayout.LayoutParams and its constraint
 * fields do not exist here.
 */
public class ConstraintLayout extends android.widget.FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
