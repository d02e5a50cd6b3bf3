// Stand-in for the Flutter maps plugin's Pigeon messages: renderer types, errors and the initializer API.
package maps;

public final class Messages {
    public enum RendererType {
        LEGACY,
        LATEST
    }

    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    public interface InitializerApi {
    }
}
