// Stand-in for Coil's ImageRequest (coil.request.ImageRequest) and its Builder, with the builder
// fields the bindings set.
package coil.request;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Lifecycle;

import java.util.Collections;
import java.util.List;

import coil.size.SizeResolver;
import coil.target.Target;
import coil.transform.Transformation;

public class ImageRequest {
    public final Context context;
    public final Object data;
    public final Target target;
    public final SizeResolver sizeResolver;
    public final List<Transformation> transformations;
    public final int placeholderResId;
    public final Drawable placeholderDrawable;
    public final int errorResId;
    public final Drawable errorDrawable;

    private ImageRequest(Builder builder) {
        this.context = builder.context;
        this.data = builder.data;
        this.target = builder.target;
        this.sizeResolver = builder.sizeResolver != null ? builder.sizeResolver : builder.resolvedSizeResolver;
        this.transformations = builder.transformations;
        this.placeholderResId = builder.placeholderResId;
        this.placeholderDrawable = builder.placeholderDrawable;
        this.errorResId = builder.errorResId;
        this.errorDrawable = builder.errorDrawable;
    }

    public Drawable placeholder() {
        return placeholderDrawable != null ? placeholderDrawable
                : placeholderResId != 0 ? context.getDrawable(placeholderResId) : null;
    }

    public Drawable error() {
        return errorDrawable != null ? errorDrawable
                : errorResId != 0 ? context.getDrawable(errorResId) : null;
    }

    /**
     * Only public fields and build() are offered here, whereas Coil's Builder sets these values
     * through methods such as data() and target().
     */
    public static class Builder {
        public final Context context;
        public Object data;
        public Target target;
        public SizeResolver sizeResolver;
        public List<Transformation> transformations = Collections.emptyList();
        public int placeholderResId;
        public Drawable placeholderDrawable;
        public int errorResId;
        public Drawable errorDrawable;
        /** Values resolved from the target; a new target resets them. */
        public Lifecycle resolvedLifecycle;
        public SizeResolver resolvedSizeResolver;
        public int resolvedScale;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
