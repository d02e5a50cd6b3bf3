/*
 * Gives access to the current activity, the application context, registration of activity and
 * application lifecycle handlers, the entry state and foreground status. It also offers two waits
 * that can suspend until conditions hold.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import kotlin.coroutines.Continuation;

public interface AppLifecycleManager {
    Activity getCurrent();

    Context getAppContext();

    void addActivityLifecycleHandler(final ActivityLifecycleHandler handler);

    void removeActivityLifecycleHandler(final ActivityLifecycleHandler handler);

    void addApplicationLifecycleHandler(final ApplicationLifecycleHandler handler);

    void removeApplicationLifecycleHandler(final ApplicationLifecycleHandler handler);

    EntryState getEntryState();

    void setEntryState(final EntryState entryState);

    boolean isInForeground();

    /**
     * The Continuation parameter and Object return follow the Kotlin suspend calling convention.
     * The result is either a Boolean or the coroutine suspended marker.
     */
    Object waitUntilActivityReady(final Continuation<? super Boolean> continuation);

    Object waitUntilSystemConditionsAvailable(final Continuation<? super Boolean> continuation);
}
