/*
 * Only onSuccess is overridden, so while loading or on failure the toolbar keeps whatever logo it
 * had.
 */
package avatar;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

import coil.target.Target;

/**
 * Shows the loaded logo on the toolbar.
 */
public final class ToolbarLogoTarget implements Target {
    public final Toolbar toolbar;

    public ToolbarLogoTarget(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onSuccess(Drawable result) {
        toolbar.setLogo(result);
    }
}
