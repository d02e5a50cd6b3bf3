/*
 * Maps a rating scale onto this layout's children in order. showRates picks the labels, shows and
 * selects the matching icons, and wires each tap to report its label to the listener from
 * setOnRateListener.
 */
package com.fensanix.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The rating form's row of rate icons (its children). The scale shows two, three or five of them,
 * the given rate is shown selected, and a tap on an icon reports its rate.
 */
public class JivoRatingBar extends LinearLayout {
    private static final String[] FIVE = {"bad", "badnormal", "normal", "goodnormal", "good"};
    private static final String[] THREE = {"bad", "normal", "good"};
    private static final String[] TWO = {"bad", "good"};

    public interface OnRateListener {
        void onRate(String rate);
    }

    private String[] rates = FIVE;
    private OnRateListener onRateListener;

    public JivoRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRateListener(OnRateListener listener) {
        this.onRateListener = listener;
    }

    /** Shows the icons of the scale (the icon type is not drawn differently) ("2", "3" or "5") with rate selected. */
    public void showRates(String type, String scale, String rate) {
        // Any scale but "2" or "3", including null, uses five labels, and type is not read. Scale
        // "3" with five children shows bad, normal and good on the first three and hides the last
        // two, clearing their listeners.
        rates = "2".equals(scale) ? TWO : "3".equals(scale) ? THREE : FIVE;
        for (int i = 0; i < getChildCount(); i++) {
            View icon = getChildAt(i);
            if (i < rates.length) {
                String value = rates[i];
                icon.setVisibility(VISIBLE);
                icon.setSelected(value.equals(rate));
                // Captures the label and reads onRateListener at tap time, so a listener set later
                // still gets taps.
                icon.setOnClickListener(v -> {
                    if (onRateListener != null) {
                        onRateListener.onRate(value);
                    }
                });
            } else {
                icon.setVisibility(GONE);
                icon.setOnClickListener(null);
            }
        }
    }
}
