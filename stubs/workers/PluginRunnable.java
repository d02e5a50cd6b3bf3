// Stand-in for FlutterFire core's pool work (kind 1: initialize an app), completing its task source.
package workers;

import firebasecore.CoreMessages;
import firebasecore.CorePlugin;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PluginRunnable implements Runnable {
    public final CorePlugin plugin;
    public final CoreMessages.AppOptions options;
    public final String appName;
    public final TaskCompletionSource<Object> source;
    public final int kind;

    public PluginRunnable(CorePlugin plugin, CoreMessages.AppOptions options, String appName,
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
