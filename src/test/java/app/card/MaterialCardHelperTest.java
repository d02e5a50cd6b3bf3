/*
 * Exercises MaterialCardHelper through a MaterialCardView built from attributes. It covers the
 * corner-inset math for rounded and cut corners, how compat padding insets the background and adds
 * to the view's padding, and how the checked icon's layer insets follow gravity and layout
 * direction. A final test checks that MercatorProjection converts between points and coordinates
 * both ways.
 */
package app.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import app.maps.MercatorProjection;
import app.maps.WorldPoint;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerTreatment;
import com.google.maps.android.geometry.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.nopreset.sauri.R;

@RunWith(RobolectricTestRunner.class)
public class MaterialCardHelperTest {

    /**
     * Every card has a 10px corner and a 4px maximum elevation; only compat padding and the corner
     * family vary between tests.
     */
    private static MaterialCardView card(String family, boolean compatPadding) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cardCornerRadius, "10px")
                .addAttribute(R.attr.cardMaxElevation, "4px")
                .addAttribute(R.attr.cardUseCompatPadding, String.valueOf(compatPadding))
                .addAttribute(R.attr.cornerFamily, family)
                .build();
        return new MaterialCardView(RuntimeEnvironment.getApplication(), attrs);
    }

    /**
     * Fixes the outer bounds at 100x100, so the wrapped drawable's bounds reveal the inset that
     * CardInsetDrawable applies.
     */
    private static Rect insetBounds(android.graphics.drawable.Drawable background) {
        background.setBounds(0, 0, 100, 100);
        return ((CardInsetDrawable) background).getDrawable().getBounds();
    }

    /** The checked icon 8 from the edges, 24 wide, at the gravity, as the card's style sets them. */
    private static void placeIcon(MaterialCardView card, int gravity) {
        card.helper.checkedIconMargin = 8;
        card.helper.checkedIconSize = 24;
        card.helper.gravity = gravity;
        card.helper.updateCheckedLayerInsets(card.getMeasuredWidth(), card.getMeasuredHeight());
    }

    private static void assertIconInsets(LayerDrawable layer, int left, int top, int right, int bottom) {
        assertEquals(left, layer.getLayerInsetLeft(2));
        assertEquals(top, layer.getLayerInsetTop(2));
        assertEquals(right, layer.getLayerInsetRight(2));
        assertEquals(bottom, layer.getLayerInsetBottom(2));
    }

    @Test
    public void roundedCardWithCompatPaddingInsetsBackgroundIconAndContent() {
        MaterialCardView card = card("rounded", true);
        MaterialCardHelper helper = card.helper;
        // A rounded corner insets by radius times (1 - cos 45°): 10 × (1 - 0.7071) ≈ 2.93.
        assertEquals(2.93f, helper.calculateCornerInset(), 0.01f);
        assertTrue(helper.shouldApplyCornerPadding());
        assertSame(helper.cardShape, ((CardInsetDrawable) card.getBackground()).getDrawable());
        // Compat padding insets horizontally by elevation plus corner inset, 4 + 2.93 rounded up
        // to 7. Vertically it uses 1.5 × elevation plus corner inset, 6 + 2.93 rounded up to 9.
        // That gives (7, 9, 100-7, 100-9).
        assertEquals(new Rect(7, 9, 93, 91), insetBounds(card.getBackground()));

        card.setContentPadding(5, 5, 5, 5);
        // The stored content padding stays exactly as given; the background insets are added only
        // to the view's real padding.
        assertEquals(new Rect(5, 5, 5, 5), card.mContentPadding);
        // The real padding adds the background inset: 5 + 7 = 12 on the sides and 5 + 9 = 14 at
        // the top.
        assertEquals(12, card.getPaddingLeft());
        assertEquals(14, card.getPaddingTop());

        LayerDrawable layer = helper.getCheckedLayer();
        // getCheckedLayer returns the same layer on repeated calls, and the foreground wraps that
        // very layer.
        assertSame(layer, helper.getCheckedLayer());
        assertSame(layer, ((CardInsetDrawable) card.getForeground()).getDrawable());
        ColorDrawable icon = new ColorDrawable(Color.RED);
        card.setCheckedIcon(icon);
        assertSame(helper.checkedIcon, layer.findDrawableByLayerId(R.id.mtrl_card_checked_layer_id));
        // The icon is installed fully transparent while unchecked; setChecked(true) raises its
        // alpha to 255.
        assertEquals(0, helper.checkedIcon.getAlpha());
        card.setChecked(true);
        assertEquals(255, helper.checkedIcon.getAlpha());

        placeIcon(card, Gravity.TOP | Gravity.END);
        card.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // For TOP|END in LTR on a 200x100 card: right = margin 8, and left = 200 - 14 - 8 - 24 =
        // 154, where 14 is the 7+7 horizontal inset. top = 8, and bottom = 100 - 18 - 8 - 24 = 50,
        // where 18 is the 9+9 vertical inset.
        assertIconInsets(layer, 154, 8, 8, 50);
        // The application must declare RTL support, or setLayoutDirection has no effect and END
        // would still resolve to the right edge.
        card.getContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        card.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        placeIcon(card, Gravity.TOP | Gravity.END);
        // In RTL, END resolves to the left edge, so the horizontal insets swap to left 8 and right
        // 154.
        assertIconInsets(layer, 8, 8, 154, 50);
        card.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        placeIcon(card, Gravity.BOTTOM | Gravity.START);
        // BOTTOM|START in LTR mirrors the first placement on both axes: left 8 and bottom 8, with
        // 50 and 154 on the opposite sides.
        assertIconInsets(layer, 8, 50, 154, 8);
    }

    @Test
    public void cutCornersPadContentInsideWithoutCompatPadding() {
        MaterialCardView card = card("cut", false);
        MaterialCardHelper helper = card.helper;
        // A cut corner insets by half its size, so 10 / 2 = 5.
        assertEquals(5f, helper.calculateCornerInset(), 0.001f);
        assertFalse(helper.shouldApplyCornerPadding());
        // Without compat padding the background is not inset at all.
        assertEquals(new Rect(0, 0, 100, 100), insetBounds(card.getBackground()));
        card.setContentPadding(0, 0, 0, 0);
        // Even zero content padding comes back as 5 on each side, because the cut corner's inset
        // is added to the content padding itself.
        assertEquals(new Rect(5, 5, 5, 5), card.mContentPadding);
        assertEquals(5, card.getPaddingTop());
        // A plain CornerTreatment contributes no inset, whatever its size.
        assertEquals(0f, MaterialCardHelper.calculateShapeInset(new CornerTreatment(), 10f), 0f);
    }

    @Test
    public void mercatorProjectionGoesBothWays() {
        MercatorProjection projection = new MercatorProjection(256);
        // In a 256-wide world the centre point (128, 128) corresponds to latitude 0 and longitude
        // 0.
        LatLng centre = projection.toLatLng(new Point(128, 128));
        assertEquals(0, centre.latitude, 1e-9);
        assertEquals(0, centre.longitude, 1e-9);
        WorldPoint point = projection.toWorldPoint(new LatLng(55.75, 37.62));
        // y grows downward, so a northern, eastern coordinate lands above and to the right of the
        // centre.
        assertTrue(point.y < 128 && point.x > 128);
        LatLng back = projection.toLatLng(point);
        assertEquals(55.75, back.latitude, 1e-9);
        assertEquals(37.62, back.longitude, 1e-9);
        // At latitude 90 the Mercator y term ln(tan(45° + 45°)) diverges, so the point's y is
        // negative infinity.
        assertEquals(Double.NEGATIVE_INFINITY, projection.toWorldPoint(new LatLng(90, 0)).y, 0);
    }
}
