// Stand-in for Material's shapeable image view (no shape is applied) (com.google.android.material.imageview.ShapeableImageView), whose AAR carries resources Debian's aapt cannot merge: the framework
// android.widget.ImageView does the work.
package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stroke attributes are ignored as well.
 */
public class ShapeableImageView extends android.widget.ImageView {
    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
