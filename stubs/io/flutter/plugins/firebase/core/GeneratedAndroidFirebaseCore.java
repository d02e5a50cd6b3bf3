// Stand-in for FlutterFire core's Pigeon messages: the host API and the app options it receives.
package io.flutter.plugins.firebase.core;

public final class GeneratedAndroidFirebaseCore {
    public interface FirebaseCoreHostApi {
    }

    /**
     * Pigeon's options also carry messagingSenderId and others, with setters.
     */
    public static final class PigeonFirebaseOptions {
        public final String apiKey;
        public final String appId;
        public final String projectId;

        public PigeonFirebaseOptions(String apiKey, String appId, String projectId) {
            this.apiKey = apiKey;
            this.appId = appId;
            this.projectId = projectId;
        }
    }
}
