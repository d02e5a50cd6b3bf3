// Stand-in for Coil's singleton access (coil.Coil / Context.imageLoader): one ImageLoader per app.
package coil;

import android.content.Context;

public class Coil {
    private static ImageLoader imageLoader;

    /**
     * Always builds a plain ImageLoader, unlike Coil, which uses the application's
     * ImageLoaderFactory when it has one.
     */
    public static synchronized ImageLoader imageLoader(Context context) {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(context);
        }
        return imageLoader;
    }
}
