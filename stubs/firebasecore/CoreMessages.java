// Stand-in for FlutterFire core's Pigeon messages: the host API and the app options it receives.
package firebasecore;

public final class CoreMessages {
    public interface HostApi {
    }

    public static final class AppOptions {
        public final String apiKey;
        public final String appId;
        public final String projectId;

        public AppOptions(String apiKey, String appId, String projectId) {
            this.apiKey = apiKey;
            this.appId = appId;
            this.projectId = projectId;
        }
    }
}
