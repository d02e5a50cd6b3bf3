/*
 * Both callbacks receive the Activity itself; implementers get no other context.
 */
package app.lifecycle;

import android.app.Activity;

/**
 * Told when an activity becomes available and when it stops.
 */
public interface ActivityLifecycleHandler {

    void onActivityAvailable(final Activity activity);

    void onActivityStopped(final Activity activity);
}
