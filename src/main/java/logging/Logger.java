/*
 * Writes warnings to the system log under one tag, so they can be filtered together.
 */
package logging;

import android.util.Log;

/**
 * The SDK's log output.
 */
public final class Logger {
    public static final String TAG = "ChatSdk";

    private Logger() {
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
