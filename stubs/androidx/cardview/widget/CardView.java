// Stand-in for AndroidX CardView: a FrameLayout that keeps the card's radius, elevation, compat padding and
// content padding, and pads its children as the library does (shadow padding plus content padding).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.nopreset.sauri.R;

/**
 * setPadding is not overridden, so a direct call replaces the computed padding; the library's
 * CardView ignores setPadding.
 */
public class CardView extends FrameLayout {
    /** The padding logic shared by all cards. */
    public static final CardViewImpl IMPL = new CardViewImpl();
    /** Content padding. */
    public final Rect mContentPadding = new Rect();
    /** Shadow padding. */
    public final Rect mShadowBounds = new Rect();
    public final CardViewDelegate mCardViewDelegate = new CardViewDelegate();
    private float radius;
    private float maxElevation;
    private boolean useCompatPadding;
    private boolean preventCornerOverlap;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CardView);
        radius = array.getDimension(R.styleable.CardView_cardCornerRadius, 0);
        float elevation = array.getDimension(R.styleable.CardView_cardElevation, 0);
        maxElevation = Math.max(elevation, array.getDimension(R.styleable.CardView_cardMaxElevation, 0));
        useCompatPadding = array.getBoolean(R.styleable.CardView_cardUseCompatPadding, false);
        preventCornerOverlap = array.getBoolean(R.styleable.CardView_cardPreventCornerOverlap, true);
        // Only contentPadding is read, not the per-side contentPaddingLeft, Top, Right and Bottom
        // that the library also reads.
        int padding = array.getDimensionPixelSize(R.styleable.CardView_contentPadding, 0);
        if (array.hasValue(R.styleable.CardView_cardBackgroundColor)) {
            // Gives a square ColorDrawable, with no rounded corners and no clipping to the radius;
            // the library draws a rounded background, clips to its outline, and falls back to a
            // theme color when none is set.
            setBackgroundColor(array.getColor(R.styleable.CardView_cardBackgroundColor, 0));
        }
        array.recycle();
        setElevation(elevation);
        mContentPadding.set(padding, padding, padding, padding);
        IMPL.updatePadding(mCardViewDelegate);
    }

    public float getRadius() {
        return radius;
    }

    public float getMaxCardElevation() {
        return maxElevation;
    }

    public void setMaxCardElevation(float maxElevation) {
        this.maxElevation = maxElevation;
        IMPL.updatePadding(mCardViewDelegate);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        this.useCompatPadding = useCompatPadding;
        IMPL.updatePadding(mCardViewDelegate);
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        this.preventCornerOverlap = preventCornerOverlap;
        IMPL.updatePadding(mCardViewDelegate);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        mContentPadding.set(left, top, right, bottom);
        IMPL.updatePadding(mCardViewDelegate);
    }

    /** The card as the padding logic sees it. */
    public final class CardViewDelegate {
        CardView getCardView() {
            return CardView.this;
        }

        void setShadowPadding(int left, int top, int right, int bottom) {
            mShadowBounds.set(left, top, right, bottom);
            CardView.super.setPadding(left + mContentPadding.left, top + mContentPadding.top, right + mContentPadding.right,
                    bottom + mContentPadding.bottom);
        }
    }

    public static final class CardViewImpl {
        private static final double COS_45 = Math.cos(Math.toRadians(45));

        /** With compat padding the shadow takes room, more below than beside. */
        public void updatePadding(CardViewDelegate delegate) {
            CardView card = delegate.getCardView();
            if (!card.useCompatPadding) {
                delegate.setShadowPadding(0, 0, 0, 0);
                return;
            }
            float corner = card.preventCornerOverlap ? (float) ((1 - COS_45) * card.radius) : 0;
            int horizontal = (int) Math.ceil(card.maxElevation + corner);
            int vertical = (int) Math.ceil(card.maxElevation * 1.5f + corner);
            delegate.setShadowPadding(horizontal, vertical, horizontal, vertical);
        }
    }
}
