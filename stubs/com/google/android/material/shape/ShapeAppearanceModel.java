// Stand-in for Material's ShapeAppearanceModel: four corner treatments and sizes.
package com.google.android.material.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;

import ru.nopreset.sauri.R;

public final class ShapeAppearanceModel {
    /** Corner treatments: top left, top right, bottom right, bottom left. */
    public final CornerTreatment topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    /** Corner sizes in the same order. */
    public final CornerSize topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize;

    public ShapeAppearanceModel(Builder builder) {
        topLeftCorner = builder.topLeftCorner;
        topRightCorner = builder.topRightCorner;
        bottomRightCorner = builder.bottomRightCorner;
        bottomLeftCorner = builder.bottomLeftCorner;
        topLeftCornerSize = builder.topLeftCornerSize;
        topRightCornerSize = builder.topRightCornerSize;
        bottomRightCornerSize = builder.bottomRightCornerSize;
        bottomLeftCornerSize = builder.bottomLeftCornerSize;
    }

    /** Reads cornerFamily and cornerSize from the view's attributes and style. */
    public static ShapeAppearanceModel from(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads only cornerFamily and cornerSize straight from attrs and the style, one family and
        // size for all corners; Material also reads per-corner attributes and treats a fractional
        // size as a relative corner size.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShapeAppearance, defStyleAttr, defStyleRes);
        Builder builder = new Builder();
        float size = array.getDimension(R.styleable.ShapeAppearance_cornerSize, 0);
        boolean cut = array.getInt(R.styleable.ShapeAppearance_cornerFamily, 0) == 1;
        array.recycle();
        builder.topLeftCorner = builder.topRightCorner = builder.bottomRightCorner = builder.bottomLeftCorner =
                cut ? new CutCornerTreatment() : new RoundedCornerTreatment();
        builder.topLeftCornerSize = builder.topRightCornerSize = builder.bottomRightCornerSize = builder.bottomLeftCornerSize =
                new AbsoluteCornerSize(size);
        return new ShapeAppearanceModel(builder);
    }

    /** All corners rounded and of one size. */
    public boolean isRoundRect(RectF bounds) {
        // Checks only corners; Material's isRoundRect also requires default treatments on all four
        // edges.
        float size = topLeftCornerSize.getCornerSize(bounds);
        return topLeftCorner instanceof RoundedCornerTreatment && topRightCorner instanceof RoundedCornerTreatment
                && bottomRightCorner instanceof RoundedCornerTreatment && bottomLeftCorner instanceof RoundedCornerTreatment
                && topRightCornerSize.getCornerSize(bounds) == size && bottomRightCornerSize.getCornerSize(bounds) == size
                && bottomLeftCornerSize.getCornerSize(bounds) == size;
    }

    public static final class Builder {
        public CornerTreatment topLeftCorner = new RoundedCornerTreatment(), topRightCorner = new RoundedCornerTreatment(),
                bottomRightCorner = new RoundedCornerTreatment(), bottomLeftCorner = new RoundedCornerTreatment();
        public CornerSize topLeftCornerSize = new AbsoluteCornerSize(0), topRightCornerSize = topLeftCornerSize,
                bottomRightCornerSize = topLeftCornerSize, bottomLeftCornerSize = topLeftCornerSize;

        public Builder() {
        }

        public Builder(ShapeAppearanceModel model) {
            topLeftCorner = model.topLeftCorner;
            topRightCorner = model.topRightCorner;
            bottomRightCorner = model.bottomRightCorner;
            bottomLeftCorner = model.bottomLeftCorner;
            topLeftCornerSize = model.topLeftCornerSize;
            topRightCornerSize = model.topRightCornerSize;
            bottomRightCornerSize = model.bottomRightCornerSize;
            bottomLeftCornerSize = model.bottomLeftCornerSize;
        }
    }
}
