// Stand-in for Material's toolbar (com.google.android.material.appbar.MaterialToolbar), whose AAR carries resources Debian's aapt cannot merge: the framework
// android.widget.Toolbar does the work.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No Material styling is applied; this is plain framework Toolbar behaviour.
 */
public class MaterialToolbar extends android.widget.Toolbar {
    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
