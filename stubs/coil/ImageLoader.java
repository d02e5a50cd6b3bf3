// Stand-in for Coil's ImageLoader (coil.ImageLoader): loads content:/file: URIs through the
// ContentResolver and http(s) URLs through OkHttp on a worker thread, decodes with BitmapFactory
// (a Drawable given as data is drawn as it is), applies the request's size and transformations and
// delivers to the target on the main looper.
package coil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import coil.request.ImageRequest;
import coil.target.Target;
import coil.transform.Transformation;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every enqueue fetches and decodes the source again, unlike Coil, which keeps memory and disk
 * caches.
 */
public class ImageLoader {
    /** One worker thread: loads run in the order they were enqueued. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public Future<?> enqueue(ImageRequest request) {
        Target target = request.target;
        if (target != null) {
            target.onStart(request.placeholder());
        }
        return executor.submit(() -> {
            Drawable result = null;
            try {
                result = new BitmapDrawable(context.getResources(), load(request));
            } catch (IOException | RuntimeException e) {
                // delivered as an error below
            }
            Drawable loaded = result;
            Drawable error = loaded == null ? request.error() : null;
            mainHandler.post(() -> {
                if (target == null) {
                    return;
                }
                if (loaded != null) {
                    target.onSuccess(loaded);
                } else {
                    target.onError(error);
                }
            });
        });
    }

    private Bitmap load(ImageRequest request) throws IOException {
        if (request.data == null) {
            throw new IOException("no data");
        }
        Bitmap bitmap;
        if (request.data instanceof Drawable) {
            Drawable drawable = (Drawable) request.data;
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            return transform(request, bitmap);
        }
        Uri uri = request.data instanceof Uri ? (Uri) request.data : Uri.parse(request.data.toString());
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            try (Response response = client.newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                bitmap = decode(response.body().byteStream());
            }
        } else {
            try (InputStream stream = request.context.getContentResolver().openInputStream(uri)) {
                bitmap = decode(stream);
            }
        }
        return transform(request, bitmap);
    }

    private static Bitmap transform(ImageRequest request, Bitmap bitmap) {
        if (request.sizeResolver != null) {
            // The bitmap is stretched to exactly this width and height even when its aspect ratio
            // differs, whereas Coil by default fits the image within the size and keeps its aspect
            // ratio.
            bitmap = Bitmap.createScaledBitmap(bitmap, request.sizeResolver.size.width,
                    request.sizeResolver.size.height, true);
        }
        for (Transformation transformation : request.transformations) {
            bitmap = transformation.transform(bitmap);
        }
        return bitmap;
    }

    private static Bitmap decode(InputStream stream) throws IOException {
        Bitmap bitmap = stream != null ? BitmapFactory.decodeStream(stream) : null;
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        return bitmap;
    }
}
