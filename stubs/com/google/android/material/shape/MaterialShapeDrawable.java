// Stand-in for Material's MaterialShapeDrawable: fills the outline of its shape model.
package com.google.android.material.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.util.AttributeSet;

public class MaterialShapeDrawable extends android.graphics.drawable.Drawable {
    public final MaterialShapeDrawableState drawableState;
    /** Shadow drawn from a bitmap (shapes that are not round rects). */
    public boolean shadowBitmapDrawingEnable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public MaterialShapeDrawable() {
        this(new ShapeAppearanceModel(new ShapeAppearanceModel.Builder()));
    }

    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        drawableState = new MaterialShapeDrawableState(model);
    }

    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(ShapeAppearanceModel.from(context, attrs, defStyleAttr, defStyleRes));
    }

    /** Fills with the theme's background colour. */
    public void initializeElevationOverlay(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        paint.setColor(array.getColor(0, Color.WHITE));
        array.recycle();
    }

    /**
     * Adds a shadow layer to the fill paint itself; the library stores the colour for the compat
     * shadow it draws separately.
     */
    public void setShadowColor(int shadowColor) {
        paint.setShadowLayer(1f, 0f, 1f, shadowColor);
    }

    public RectF getBoundsAsRectF() {
        bounds.set(getBounds());
        return bounds;
    }

    /** Top-left corner size at the current bounds. */
    public float getTopLeftCornerResolvedSize() {
        return drawableState.shapeAppearanceModel.topLeftCornerSize.getCornerSize(getBoundsAsRectF());
    }

    public boolean isRoundRect() {
        return drawableState.shapeAppearanceModel.isRoundRect(getBoundsAsRectF());
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        drawableState.shapeAppearanceModel = model;
        invalidateSelf();
    }

    /**
     * No stroke, tint or compat shadow is drawn, and shadowBitmapDrawingEnable is never read.
     */
    @Override
    public void draw(Canvas canvas) {
        RectF r = getBoundsAsRectF();
        ShapeAppearanceModel m = drawableState.shapeAppearanceModel;
        float tl = m.topLeftCornerSize.getCornerSize(r), tr = m.topRightCornerSize.getCornerSize(r),
                br = m.bottomRightCornerSize.getCornerSize(r), bl = m.bottomLeftCornerSize.getCornerSize(r);
        Path path = new Path();
        path.moveTo(r.left, r.top + tl);
        m.topLeftCorner.corner(path, r.left, r.top + tl, r.left, r.top, r.left + tl, r.top);
        m.topRightCorner.corner(path, r.right - tr, r.top, r.right, r.top, r.right, r.top + tr);
        m.bottomRightCorner.corner(path, r.right, r.bottom - br, r.right, r.bottom, r.right - br, r.bottom);
        m.bottomLeftCorner.corner(path, r.left + bl, r.bottom, r.left, r.bottom, r.left, r.bottom - bl);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static final class MaterialShapeDrawableState {
        /** The shape model. */
        public ShapeAppearanceModel shapeAppearanceModel;

        MaterialShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
            this.shapeAppearanceModel = shapeAppearanceModel;
        }
    }
}
