/*
 * Abstract base for a media message binding: it holds the MediaItem in mItem and final references
 * to the six views a subclass updates, namely message text, preview image, progress bar, status
 * icon, size text and status text. The constructor only stores the views it is given, while the
 * subclass maps them from the layout and drives rebinds through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import media.MediaItem;

public abstract class MediaMessageBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public MediaItem mItem;
    public final AppCompatTextView messageText;
    public final ShapeableImageView preview;
    public final ProgressBar progress;
    public final AppCompatImageView statusIcon;
    public final TextView sizeText;
    public final AppCompatTextView statusText;

    static {
        NONE = 0;
    }

    public MediaMessageBaseBinding(Object _bindingComponent, View _root
        , AppCompatTextView messageText
        , ShapeableImageView preview
        , ProgressBar progress
        , AppCompatImageView statusIcon
        , TextView sizeText
        , AppCompatTextView statusText
    ) {
        // The 4 passed up equals the four local field ids, 0 to 3, that
        // MediaMessageBinding.onFieldChange dispatches.
        super(4, _root, _bindingComponent);
        this.messageText = messageText;
        this.preview = preview;
        this.progress = progress;
        this.statusIcon = statusIcon;
        this.sizeText = sizeText;
        this.statusText = statusText;
    }

    /**
     * A subclass may leave this empty, as MediaMessageBinding does.
     */
    public abstract void clearData();

    public abstract void setItem(MediaItem Item);
}
