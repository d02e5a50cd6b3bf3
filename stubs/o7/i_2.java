// Stand-in for Material's ShapeAppearanceModel (short name): four corner treatments and sizes.
package o7;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;

import ru.nopreset.sauri.R;

import xn.e0;

public final class i_2 {
    /** Corner treatments: top left, top right, bottom right, bottom left. */
    public final e0 a, b, c, d;
    /** Corner sizes in the same order. */
    public final CornerSize e, f, g, h;

    public i_2(a_2 builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        g = builder.g;
        h = builder.h;
    }

    /** Reads cornerFamily and cornerSize from the view's attributes and style. */
    public static i_2 from(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShapeAppearance, defStyleAttr, defStyleRes);
        a_2 builder = new a_2();
        float size = array.getDimension(R.styleable.ShapeAppearance_cornerSize, 0);
        boolean cut = array.getInt(R.styleable.ShapeAppearance_cornerFamily, 0) == 1;
        array.recycle();
        builder.a = builder.b = builder.c = builder.d = cut ? new d_2() : new h();
        builder.e = builder.f = builder.g = builder.h = new o7.a_2(size);
        return new i_2(builder);
    }

    /** All corners rounded and of one size. */
    public boolean k(RectF bounds) {
        float size = e.a(bounds);
        return a instanceof h && b instanceof h && c instanceof h && d instanceof h
                && f.a(bounds) == size && g.a(bounds) == size && h.a(bounds) == size;
    }

    public static final class a_2 {
        public e0 a = new h(), b = new h(), c = new h(), d = new h();
        public CornerSize e = new o7.a_2(0), f = e, g = e, h = e;

        public a_2() {
        }

        public a_2(i_2 model) {
            a = model.a;
            b = model.b;
            c = model.c;
            d = model.d;
            e = model.e;
            f = model.f;
            g = model.g;
            h = model.h;
        }
    }
}
