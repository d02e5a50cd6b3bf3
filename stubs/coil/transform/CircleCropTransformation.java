// Stand-in for Coil's CircleCropTransformation (coil.transform): crops the bitmap's centre square
// to a circle with the framework canvas.
package coil.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public final class CircleCropTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap input) {
        int size = Math.min(input.getWidth(), input.getHeight());
        // The output here is always ARGB_8888; Coil keeps the input's bitmap config, hardware
        // bitmaps apart.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        BitmapShader shader = new BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(null);
        paint.setShader(shader);
        Canvas canvas = new Canvas(output);
        canvas.translate(-(input.getWidth() - size) / 2f, -(input.getHeight() - size) / 2f);
        canvas.drawCircle(input.getWidth() / 2f, input.getHeight() / 2f, size / 2f, paint);
        return output;
    }
}
