// Stand-in for Material's text input field (com.google.android.material.textfield.TextInputEditText), whose AAR carries resources Debian's aapt cannot merge: the framework
// android.widget.EditText does the work.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputEditText extends android.widget.EditText {
    /**
     * Material also has one-argument and three-argument constructors.
     */
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
