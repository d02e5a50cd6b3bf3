// Stand-in for Material's MaterialCardView: a checkable CardView that hands its shape, checked icon, insets and
// padding to app.card.MaterialCardHelper where the library calls its helper.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;

import androidx.cardview.widget.CardView;

import app.card.MaterialCardHelper;

public class MaterialCardView extends CardView implements Checkable {
    public final MaterialCardHelper helper;
    private boolean checked;

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new MaterialCardHelper(this, attrs);
        helper.contentBounds.set(mContentPadding);
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlHighlight});
        helper.rippleColor = ColorStateList.valueOf(array.getColor(0, 0x1f000000));
        array.recycle();
        helper.gravity = Gravity.TOP | Gravity.END;
        helper.foreground = helper.getCheckedLayer();
        helper.updateBackground();
        helper.updateContentPadding();
    }

    public float getCardViewRadius() {
        return super.getRadius();
    }

    public void setBackgroundInternal(Drawable drawable) {
        super.setBackground(drawable);
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        helper.contentBounds.set(left, top, right, bottom);
        helper.updateContentPadding();
    }

    @Override
    public void setUseCompatPadding(boolean useCompatPadding) {
        super.setUseCompatPadding(useCompatPadding);
        updateInsets();
    }

    @Override
    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        super.setPreventCornerOverlap(preventCornerOverlap);
        updateInsets();
    }

    @Override
    public void setMaxCardElevation(float maxElevation) {
        super.setMaxCardElevation(maxElevation);
        updateInsets();
    }

    private void updateInsets() {
        helper.updateBackground();
        helper.updateContentPadding();
    }

    public void setCheckedIcon(Drawable icon) {
        helper.setCheckedIcon(icon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        helper.updateCheckedLayerInsets(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // This changes state whether or not the card is checkable and enabled, and no
        // OnCheckedChangeListener is told; the library ignores setChecked unless the card is
        // checkable and enabled.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            helper.setCheckedIcon(helper.checkedIcon);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
