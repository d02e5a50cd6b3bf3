/*
 * Builds and sizes the drawables behind a MaterialCardView: a card shape from the view's style and
 * corner-radius attribute, a background shape, a ripple foreground and a three-layer checked
 * drawable that holds the checked icon. setShapeAppearance pushes one ShapeAppearanceModel to
 * every shape that exists so far. calculateCornerInset reads that model's corner treatments and
 * turns them into an inset, which feeds insetDrawable, updateCheckedLayerInsets and
 * updateContentPadding. Those three also add compat-padding space derived from the card's max
 * elevation. getCheckedLayer must run before updateCheckedLayerInsets can do anything, because the
 * latter returns early while checkedLayer is null.
 */
package app.card;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import ru.nopreset.sauri.R;

public final class MaterialCardHelper {

    /**
     * Middle layer of the checked drawable; setShapeAppearance keeps its model in step with the
     * card shape.
     */
    public final MaterialShapeDrawable backgroundShape;

    /**
     * Wrapped by insetDrawable and set as the card foreground each time updateBackground runs.
     */
    public Drawable foreground;

    public final MaterialCardView card;

    /**
     * Main card shape, built from the card's style attributes; its resolved corner sizes and
     * isRoundRect drive all of the inset math here.
     */
    public final MaterialShapeDrawable cardShape;

    /**
     * Base content padding per side; updateContentPadding adds the same corner-derived amount to
     * each side before handing the result to the card.
     */
    public final Rect contentBounds = new Rect();

    public boolean dirty;

    public Drawable checkedIcon;

    public ColorStateList checkedIconTint;

    /**
     * Built lazily by getCheckedLayer with the ripple, the background shape and the checked icon
     * at indexes 0, 1 and 2; index 2 is the layer that updateCheckedLayerInsets positions.
     */
    public LayerDrawable checkedLayer;

    public RippleDrawable rippleDrawable;

    public ColorStateList rippleColor;

    /**
     * Last model passed to setShapeAppearance; calculateCornerInset reads corner treatments from
     * it, and getCheckedLayer builds the ripple mask from it.
     */
    public ShapeAppearanceModel shapeAppearance;

    /**
     * Ripple mask, created on the first getCheckedLayer call and null until then, so
     * setShapeAppearance skips it before that.
     */
    public MaterialShapeDrawable foregroundShape;

    /**
     * Gap between the checked icon and the card edges it is aligned to, used on every side in
     * updateCheckedLayerInsets.
     */
    public int checkedIconMargin;

    public int checkedIconSize;

    public int borderWidth;

    public ColorStateList borderColor;

    /**
     * When true, updateBackground leaves the card background alone and replaces only the
     * foreground.
     */
    public boolean backgroundSet = false;

    /**
     * About 0.7071, so 1 - cos45 is about 0.2929; both calculateShapeInset and
     * updateContentPadding multiply a corner radius by that factor.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45));

    /**
     * Creates the card shape from the material card style, then copies its model into a builder so
     * that a cardCornerRadius attribute can override all four corner sizes.
     */
    public MaterialCardHelper(MaterialCardView card, AttributeSet attrs) {
        this.card = card;
        cardShape = new MaterialShapeDrawable(card.getContext(), attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        cardShape.initializeElevationOverlay(card.getContext());
        cardShape.setShadowColor(Color.DKGRAY);

        ShapeAppearanceModel.Builder shapeAppearanceBuilder =
                new ShapeAppearanceModel.Builder(cardShape.drawableState.shapeAppearanceModel);
        TypedArray attributes =
                card.getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CardView,
                R.attr.materialCardViewStyle,
                R.style.CardView);

        // When cardCornerRadius is set, its one dimension becomes the size of all four corners.
        if (attributes.hasValue(R.styleable.CardView_cardCornerRadius)) {
            float cornerSize = attributes.getDimension(R.styleable.CardView_cardCornerRadius, 0);
            shapeAppearanceBuilder.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
            shapeAppearanceBuilder.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
            shapeAppearanceBuilder.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
            shapeAppearanceBuilder.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
        }

        // backgroundShape has to exist before setShapeAppearance runs, because that call applies
        // the model to it; foregroundShape is still null at this point and is skipped.
        backgroundShape = new MaterialShapeDrawable();
        setShapeAppearance(new ShapeAppearanceModel(shapeAppearanceBuilder));
        // Recycled only after the corner radius has been read from the typed array.
        attributes.recycle();
    }

    /**
     * An empty ColorDrawable on API 28 and below, null above that; setCheckedIcon uses it when
     * given a null icon.
     */
    public static final ColorDrawable transparentDrawable = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new ColorDrawable() : null;

    /**
     * A RoundedCornerTreatment corner gives (1 - cos45) * radius, a CutCornerTreatment corner gives
     * radius / 2, and any other corner gives 0. With radius 8 these are about 2.34 and 4.
     */
    public static float calculateShapeInset(CornerTreatment corner, float cornerRadius) {
        if (corner instanceof RoundedCornerTreatment) {
            return (float) ((1 - cos45) * cornerRadius);
        } else if (corner instanceof CutCornerTreatment) {
            return cornerRadius / 2;
        }
        return 0f;
    }

    /**
     * Returns the largest of the four per-corner insets from calculateShapeInset, using each
     * corner's treatment from shapeAppearance and its size resolved against the card shape's
     * bounds. For example, one rounded corner of size 8 and the other three of size 0 give about
     * 2.34.
     */
    public final float calculateCornerInset() {
        final float topInset = Math.max(calculateShapeInset(this.shapeAppearance.topLeftCorner, cardShape.getTopLeftCornerResolvedSize()),
                calculateShapeInset(this.shapeAppearance.topRightCorner, cardShape.drawableState.shapeAppearanceModel.topRightCornerSize.getCornerSize(cardShape.getBoundsAsRectF())));
        final float partialInset = Math.max(topInset,
                calculateShapeInset(this.shapeAppearance.bottomRightCorner, cardShape.drawableState.shapeAppearanceModel.bottomRightCornerSize.getCornerSize(cardShape.getBoundsAsRectF())));

        return Math.max(partialInset,
                calculateShapeInset(this.shapeAppearance.bottomLeftCorner, cardShape.drawableState.shapeAppearanceModel.bottomLeftCornerSize.getCornerSize(cardShape.getBoundsAsRectF())));
    }

    /**
     * Sets the four insets of layer 2 (the checked icon) inside a width by height area. Example
     * with width 100, margin 8, icon size 24, no compat padding, start gravity and left-to-right
     * layout: the left inset is 8 and the right inset is 100 - 8 - 24 = 68, so the icon spans x 8
     * to 32.
     */
    public final void updateCheckedLayerInsets(final int width, final int height) {
        if (checkedLayer == null) {
            return;
        }
        int layerLeftInset = 0;
        int horizontalOffset = 0;
        int verticalOffset = 0;

        // With compat padding, the vertical offset uses 1.5 times the elevation and the horizontal
        // one 1 times it, both doubled and rounded up. Elevation 4 with no corner inset gives
        // horizontalOffset 8 and verticalOffset 12.
        if (card.getUseCompatPadding()) {
            final float maxCardElevation = card.getMaxCardElevation();
            final float verticalPadding = (maxCardElevation * 1.5f) + (shouldApplyCornerPadding() ? calculateCornerInset() : 0);
            final float horizontalPadding = maxCardElevation + (shouldApplyCornerPadding() ? calculateCornerInset() : 0);
            horizontalOffset += (int) Math.ceil(horizontalPadding * 2);
            verticalOffset += (int) Math.ceil(verticalPadding * 2);
        }

        // This is true only when the relative flag and the right bit of Gravity.END are both set.
        // Plain RIGHT does not match.
        final boolean isCheckedIconEnd = (gravity & Gravity.END) == Gravity.END;
        final int checkedLeftInset = isCheckedIconEnd
                ? width - checkedIconMargin - checkedIconSize - horizontalOffset
                : checkedIconMargin;

        // The icon sits at one edge, and the opposite side takes the rest of the width, less the
        // icon size and horizontal offset.
        int checkedRightInset = width - checkedIconMargin - checkedIconSize - horizontalOffset;
        if ((gravity & Gravity.END) == Gravity.END) {
            checkedRightInset = checkedIconMargin;
        }

        // Without Gravity.BOTTOM the icon sits at the top: the top inset is the margin, and the
        // bottom inset takes the remaining height less the icon size and vertical offset.
        int checkedTopInset = checkedIconMargin;
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            checkedTopInset = height - checkedIconMargin - checkedIconSize - verticalOffset;
        }

        int checkedBottomInset = height - checkedIconMargin - checkedIconSize - verticalOffset;
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            checkedBottomInset = checkedIconMargin;
        }

        // In right-to-left layouts the two horizontal insets swap, so in the example above the
        // left inset becomes 68 and a start-aligned icon ends up against the right edge.
        if (card.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            layerLeftInset = checkedRightInset;
            checkedRightInset = checkedLeftInset;
        } else {
            layerLeftInset = checkedLeftInset;
        }

        checkedLayer.setLayerInset(2,
                layerLeftInset,
                checkedTopInset,
                checkedRightInset,
                checkedBottomInset
        );
    }

    /**
     * Creates the ripple and the layer drawable once and returns the same instance on every later
     * call. Because the ripple mask is built from shapeAppearance at that moment, later shape
     * changes reach it only through setShapeAppearance.
     */
    public final LayerDrawable getCheckedLayer() {
        if (rippleDrawable == null) {
            foregroundShape = new MaterialShapeDrawable(this.shapeAppearance);
            // The content drawable is null, so the ripple has no content of its own, and
            // foregroundShape serves as its mask.
            rippleDrawable = new RippleDrawable(rippleColor, null, foregroundShape);
        }
        if (checkedLayer == null) {
            checkedLayer = new LayerDrawable(new Drawable[]{
                    rippleDrawable,
                    backgroundShape,
                    checkedIcon
            });
            // The id lets setCheckedIcon swap the icon through setDrawableByLayerId without
            // rebuilding the layer.
            checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
        }

        return checkedLayer;
    }

    /**
     * Wraps and mutates the icon so that tint and alpha changes apply to this instance only, tints
     * it with checkedIconTint, and shows it at full alpha only while the card is checked. A null
     * icon is replaced by transparentDrawable. If the checked layer already exists, its id'd layer
     * is swapped in place; otherwise getCheckedLayer picks up the icon later.
     */
    public final void setCheckedIcon(Drawable icon) {
        if (icon != null) {
            checkedIcon = DrawableCompat.wrap(icon).mutate();

            DrawableCompat.setTintList(checkedIcon, checkedIconTint);

            boolean checked = card.isChecked();
            // Alpha 0 keeps the icon in the layer but invisible while the card is unchecked.
            if (checkedIcon != null) checkedIcon.setAlpha(checked ? 0xff : 0x00);
        } else {
            checkedIcon = transparentDrawable;
        }
        LayerDrawable checkedLayer = this.checkedLayer;
        if (checkedLayer != null) {
            checkedLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    /**
     * Wraps a drawable so that compat padding leaves room for the shadow. Left and right get
     * ceil(maxElevation + extra), top and bottom get ceil(1.5 * maxElevation + extra), where extra
     * is the corner inset only when shouldApplyCornerPadding holds. Elevation 4 with no extra
     * gives insets of 4 horizontally and 6 vertically; without compat padding all four insets are
     * 0.
     */
    public final CardInsetDrawable insetDrawable(final Drawable drawable) {
        int paddingTop = 0;
        int paddingBottom = 0;

        int paddingLeft = 0;

        int paddingRight = 0;
        if (card.getUseCompatPadding()) {
            float extraPadding = 0f;
            if (shouldApplyCornerPadding()) {
                extraPadding = calculateCornerInset();
            }
            float verticalPadding = card.getMaxCardElevation() * 1.5f;
            paddingLeft = (int) Math.ceil(card.getMaxCardElevation() + extraPadding);
            paddingTop = (int) Math.ceil(verticalPadding + extraPadding);

            paddingRight = (int) Math.ceil(card.getMaxCardElevation() + extraPadding);
            paddingBottom = (int) Math.ceil(verticalPadding + extraPadding);
        }
        return new CardInsetDrawable(drawable, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Stores the model and applies it to every shape created so far. Bitmap shadow drawing is
     * enabled only when the resulting card shape is not a round rect.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;

        final MaterialShapeDrawable cardShape = this.cardShape;
        cardShape.setShapeAppearanceModel(shapeAppearance);
        cardShape.shadowBitmapDrawingEnable = !cardShape.isRoundRect();

        MaterialShapeDrawable shape;
        if ((shape = this.backgroundShape) != null) {
            shape.setShapeAppearanceModel(shapeAppearance);
        }
        if ((shape = this.foregroundShape) != null) {
            shape.setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * True only when corner overlap is prevented, compat padding is on and cardShape.isRoundRect() holds.
     */
    public final boolean shouldApplyCornerPadding() {
        return card.getPreventCornerOverlap() && cardShape.isRoundRect() && card.getUseCompatPadding();
    }

    public int gravity;

    /**
     * Adds one value to every side of contentBounds: the corner inset, when corners are not a
     * round rect or compat corner padding applies, minus (1 - cos45) times the card radius when
     * overlap prevention and compat padding are both on. Example: with overlap prevention on,
     * compat padding off, isRoundRect false and four cut corners of size 8, each side grows by 8 /
     * 2 = 4. The value is truncated to an int per side.
     */
    public final void updateContentPadding() {
        boolean shouldPadCornersInside = card.getPreventCornerOverlap() && !cardShape.isRoundRect();
        boolean shouldAddCornerInset = shouldPadCornersInside || shouldApplyCornerPadding();
        boolean shouldSubtractBoundsInset = card.getPreventCornerOverlap() && card.getUseCompatPadding();

        final float contentPadding = (shouldAddCornerInset ? calculateCornerInset() : 0)
                - (shouldSubtractBoundsInset ? (float) ((1 - cos45) * card.getCardViewRadius())
                : 0f);
        card.mContentPadding.set(
                contentBounds.left + (int) contentPadding,
                contentBounds.top + (int) contentPadding,
                contentBounds.right + (int) contentPadding,
                contentBounds.bottom + (int) contentPadding
        );
        // Lets the CardView implementation recompute its padding from the updated mContentPadding.
        CardView.IMPL.updatePadding(card.mCardViewDelegate);
    }

    /**
     * Both drawables go through insetDrawable, whose insets are computed at call time from
     * elevation and padding flags; later changes to those take effect only when this method runs
     * again.
     */
    public final void updateBackground() {
        // card background
        if (!backgroundSet) {
            card.setBackgroundInternal(insetDrawable(cardShape));
        }
        card.setForeground(insetDrawable(foreground));
    }
}
