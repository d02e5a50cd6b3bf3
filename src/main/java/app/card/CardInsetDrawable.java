/*
 * Drawing and bounds stay InsetDrawable's; only padding and minimum size are changed below.
 */
package app.card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * Insets a card drawable for the shadow without padding the card's content or giving it a minimum size.
 */
public final class CardInsetDrawable extends InsetDrawable {

    public CardInsetDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable, left, top, right, bottom);
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Returning false reports no padding; plain InsetDrawable would report its insets as the
        // view's padding.
        return false;
    }

    @Override
    public int getMinimumWidth() {
        // A negative minimum loses to the view's own minimum, so the insets never enlarge the
        // view.
        return -1;
    }

    @Override
    public int getMinimumHeight() {
        return -1;
    }
}
