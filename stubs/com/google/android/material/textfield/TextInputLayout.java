// Stand-in for Material's TextInputLayout (com.google.android.material.textfield), whose AAR
// carries resources Debian's aapt cannot merge: a framework LinearLayout holding the edit text.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The EditText child, or null when there is none. */
    public EditText getEditText() {
        // Scans direct children; Material keeps the one EditText added, inside an inner frame.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }
}
