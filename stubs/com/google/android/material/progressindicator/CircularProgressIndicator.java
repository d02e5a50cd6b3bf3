// Stand-in for Material's circular progress indicator (com.google.android.material.progressindicator.CircularProgressIndicator), whose AAR carries resources Debian's aapt cannot merge: the framework
// android.widget.ProgressBar does the work.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Indicator size, track and colour attributes are ignored.
 */
public class CircularProgressIndicator extends android.widget.ProgressBar {
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
