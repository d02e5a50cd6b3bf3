// Stand-in for FlutterFire core's pool work (kind 1: initialize an app), completing its task source.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Calls plugin.initializeApp(appName, options) and completes source with its result or exception;
 * kind is never read.
 */
public final class PluginRunnable implements Runnable {
    public final FlutterFirebaseCorePlugin plugin;
    public final GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options;
    public final String appName;
    public final TaskCompletionSource<Object> source;
    public final int kind;

    public PluginRunnable(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options, String appName,
            TaskCompletionSource<Object> source, int kind) {
        this.plugin = plugin;
        this.options = options;
        this.appName = appName;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.setResult(plugin.initializeApp(appName, options));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
