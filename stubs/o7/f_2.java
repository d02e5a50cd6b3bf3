// Stand-in for Material's MaterialShapeDrawable (short name): fills the outline of its shape model.
package o7;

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

public class f_2 extends android.graphics.drawable.Drawable {
    public final State a;
    /** Shadow drawn from a bitmap (shapes that are not round rects). */
    public boolean w;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public f_2() {
        this(new i_2(new i_2.a_2()));
    }

    public f_2(i_2 model) {
        a = new State(model);
    }

    public f_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(i_2.from(context, attrs, defStyleAttr, defStyleRes));
    }

    /** Fills with the theme's background colour. */
    public void j(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        paint.setColor(array.getColor(0, Color.WHITE));
        array.recycle();
    }

    /** Dark grey shadow. */
    public void o() {
        paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);
    }

    public RectF h() {
        bounds.set(getBounds());
        return bounds;
    }

    /** Top-left corner size at the current bounds. */
    public float i() {
        return a.a.e.a(h());
    }

    public boolean k() {
        return a.a.k(h());
    }

    public void setShapeAppearanceModel(i_2 model) {
        a.a = model;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF r = h();
        i_2 m = a.a;
        float tl = m.e.a(r), tr = m.f.a(r), br = m.g.a(r), bl = m.h.a(r);
        Path path = new Path();
        path.moveTo(r.left, r.top + tl);
        m.a.corner(path, r.left, r.top + tl, r.left, r.top, r.left + tl, r.top);
        m.b.corner(path, r.right - tr, r.top, r.right, r.top, r.right, r.top + tr);
        m.c.corner(path, r.right, r.bottom - br, r.right, r.bottom, r.right - br, r.bottom);
        m.d.corner(path, r.left + bl, r.bottom, r.left, r.bottom, r.left, r.bottom - bl);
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

    public static final class State {
        /** The shape model. */
        public i_2 a;

        State(i_2 a) {
            this.a = a;
        }
    }
}
