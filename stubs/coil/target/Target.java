// Stand-in for Coil's Target (coil.target.Target): receives the placeholder when a load starts,
// then the loaded drawable or the error drawable, on the main thread.
package coil.target;

import android.graphics.drawable.Drawable;

public interface Target {
    default void onStart(Drawable placeholder) {
    }

    default void onSuccess(Drawable result) {
    }

    default void onError(Drawable error) {
    }
}
