// Stand-in for Material's button (com.google.android.material.button.MaterialButton), whose AAR carries resources Debian's aapt cannot merge: the framework
// android.widget.Button does the work.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No Material styling is applied; this is plain framework Button behaviour.
 */
public class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
