/*
 * Picks the binding class for a view by the layout resource it was inflated from. It tests each
 * bound layout in turn and builds a new binding over that view with the given component.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.ChatImageMessageBinding;
import app.databinding.DgItemEventBinding;
import app.databinding.MediaMessageBinding;
import app.databinding.RatingFormBinding;
import app.databinding.UnsupportedMessageBinding;

import databinding.DgItemClientImageBinding;
import databinding.ItemClientTextBinding;

import ru.nopreset.sauri.R;

/**
 * The layout-to-binding table the data binding compiler generates: each bound layout id gets the
 * binding class generated for it. Unknown layouts give null.
 */
public final class DataBinderMapperImpl {
    /**
     * Nothing is cached: each call wraps the view in a new binding, so a second call for the same
     * view gives a second binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dg_item_image_message) {
            return new ChatImageMessageBinding(component, view);
        } else if (layoutId == R.layout.dg_item_uploading_file) {
            // Binding names don't always follow layout names. The uploading-file layout gets
            // MediaMessageBinding, and the image layout gets ChatImageMessageBinding.
            return new MediaMessageBinding(component, view);
        } else if (layoutId == R.layout.dg_item_unsupported) {
            return new UnsupportedMessageBinding(component, view);
        } else if (layoutId == R.layout.dg_item_rating) {
            return new RatingFormBinding(component, view);
        } else if (layoutId == R.layout.dg_item_client_image) {
            return new DgItemClientImageBinding(component, view);
        } else if (layoutId == R.layout.dg_item_client_text) {
            return new ItemClientTextBinding(component, view);
        } else if (layoutId == R.layout.dg_item_event) {
            return new DgItemEventBinding(component, view);
        }
        return null;
    }
}
