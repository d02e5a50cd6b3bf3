/*
 * The image loader calls onStart, then onSuccess or onError. Each callback sets the logo on its
 * own toolbar field, which may be one toolbar passed three times or different ones.
 */
package avatar;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

import coil.target.Target;

/**
 * Shows an agent's avatar on the toolbar: the placeholder while it loads, then the avatar or the
 * error picture.
 */
public final class ToolbarAvatarTarget implements Target {
    public final Toolbar startToolbar;
    public final Toolbar errorToolbar;
    public final Toolbar successToolbar;

    public ToolbarAvatarTarget(Toolbar startToolbar, Toolbar errorToolbar, Toolbar successToolbar) {
        this.startToolbar = startToolbar;
        this.errorToolbar = errorToolbar;
        this.successToolbar = successToolbar;
    }

    @Override
    public void onStart(Drawable placeholder) {
        // The placeholder may be null, in which case setLogo clears any logo.
        startToolbar.setLogo(placeholder);
    }

    @Override
    public void onError(Drawable error) {
        errorToolbar.setLogo(error);
    }

    @Override
    public void onSuccess(Drawable result) {
        successToolbar.setLogo(result);
    }
}
