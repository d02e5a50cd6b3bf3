package app.lifecycle;

import android.app.Activity;

/**
 * Helper class, you may override the only method you need.
 */
public class DefaultActivityLifecycleHandler implements ActivityLifecycleHandler {

    /**
     * Both callbacks are empty, so any callback a subclass leaves unoverridden is silently
     * ignored.
     */
    @Override
    public void onActivityAvailable(final Activity activity) {

    }

    @Override
    public void onActivityStopped(final Activity activity) {

    }
}
