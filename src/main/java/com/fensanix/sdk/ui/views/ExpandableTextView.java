/*
 * A plain AppCompatTextView subclass that adds no behaviour and can be created only with the
 * attribute constructor, as layouts do.
 */
package com.fensanix.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of messages that may be long; it shows its text like any text view.
 */
public class ExpandableTextView extends AppCompatTextView {
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
