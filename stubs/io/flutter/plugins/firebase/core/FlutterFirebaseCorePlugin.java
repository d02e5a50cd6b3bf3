// Stand-in for FlutterFire core's plugin: keeps the configured Firebase apps by name.
package io.flutter.plugins.firebase.core;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FlutterFirebaseCorePlugin implements GeneratedAndroidFirebaseCore.FirebaseCoreHostApi {
    public final Map<String, GeneratedAndroidFirebaseCore.PigeonFirebaseOptions> apps = new LinkedHashMap<>();

    /** Configures the app and returns what the Dart side receives: its name and options. */
    public Map<String, Object> initializeApp(String appName, GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options) {
        synchronized (apps) {
            // Only records the options; FlutterFire initializes a FirebaseApp and answers with
            // more than name and options.
            apps.put(appName, options);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("name", appName);
        response.put("options", options);
        return response;
    }

    /** Replies through callback once the source's task completes. */
    public static <T> void listenToResponse(TaskCompletionSource<T> source, ReplyCallback callback) {
        source.getTask().addOnCompleteListener((Task<T> task) -> {
            if (task.isSuccessful()) {
                callback.success(task.getResult());
            } else {
                callback.error(task.getException());
            }
        });
    }
}
