/*
 * Keeps the application context rather than the one passed, so holding it never keeps an activity
 * alive.
 */
package dependencies;

import android.content.Context;

/**
 * What the host app hands the SDK when it starts it: the application context.
 */
public final class ProvidedDependency {
    public final Context appContext;

    public ProvidedDependency(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }
}
