/*
 * Implements the image loader's target callbacks for an image message: start shows the
 * placeholder, and success or error sets the drawable and hides the placeholder; showsProgress
 * decides whether the progress view follows the same steps. Views are read from the ObjectRef
 * holders when each callback fires, so whatever views the holders hold at that moment are the ones
 * changed.
 */
package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Ref.ObjectRef;

import ru.nopreset.sauri.R;

/**
 * Shows an image message's load: the placeholder until the image arrives, then the image, or
 * the broken-image icon on error. Remote images also drive the progress view.
 */
abstract class ImageMessageTarget implements coil.target.Target {
    private final ObjectRef<ImageMessageViews> startViews;
    private final ObjectRef<ImageMessageViews> successViews;
    private final Context context;
    private final ObjectRef<ImageMessageViews> errorViews;
    private final boolean showsProgress;

    ImageMessageTarget(ObjectRef<ImageMessageViews> startViews, ObjectRef<ImageMessageViews> successViews,
            Context context, ObjectRef<ImageMessageViews> errorViews, boolean showsProgress) {
        this.startViews = startViews;
        this.successViews = successViews;
        this.context = context;
        this.errorViews = errorViews;
        this.showsProgress = showsProgress;
    }

    @Override
    public void onStart(Drawable placeholder) {
        // The placeholder drawable the loader passes is not used; the layout's own placeholder
        // view is shown instead.
        ImageMessageViews views = startViews.element;
        setVisibility(views.placeholder, View.VISIBLE);
        if (showsProgress) {
            setVisibility(views.progress, View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(Drawable result) {
        show(successViews.element, result);
    }

    @Override
    public void onError(Drawable error) {
        // A null error drawable falls back to the broken-image icon, so the image view never stays
        // blank after an error.
        show(errorViews.element, error != null ? error : context.getDrawable(R.drawable.jivo_sdk_ic_image_error));
    }

    private void show(ImageMessageViews views, Drawable drawable) {
        views.image.setImageDrawable(drawable);
        setVisibility(views.placeholder, View.GONE);
        if (showsProgress) {
            setVisibility(views.progress, View.GONE);
        }
    }

    /**
     * Null-safe because findViewById gives null for views a layout lacks, such as a missing
     * progress view.
     */
    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
