/*
 * Looks up the five views of an image message layout once, in the constructor; any view whose id
 * is missing from that layout is left null, which callers must allow for, as the image targets do
 * for placeholder and progress.
 */
package image;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ru.nopreset.sauri.R;

/**
 * An image message's views, looked up once in its container and cached in the container's tag.
 */
public final class ImageMessageViews {
    public final View cardView;
    public final View placeholder;
    public final AppCompatImageView image;
    public final View progress;
    public final AppCompatImageView status;

    public ImageMessageViews(View layout) {
        cardView = layout.findViewById(R.id.cardView);
        placeholder = layout.findViewById(R.id.placeholder);
        image = layout.findViewById(R.id.image);
        progress = layout.findViewById(R.id.progress);
        status = layout.findViewById(R.id.status);
    }
}
