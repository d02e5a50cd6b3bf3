// Stand-in for the Flutter maps plugin's Pigeon messages: renderer types, errors, the initializer API and the error
// reply its generated code builds.
package io.flutter.plugins.googlemaps;

import android.util.Log;

import java.util.ArrayList;

public final class Messages {
    public enum PlatformRendererType {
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

    public interface MapsInitializerApi {
    }

    /** Pigeon's error reply: code, message and details. */
    public static ArrayList<Object> wrapError(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            errorList.add(error.code);
            errorList.add(error.getMessage());
            errorList.add(error.details);
        } else {
            errorList.add(exception.toString());
            errorList.add(exception.getClass().getSimpleName());
            errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        return errorList;
    }
}
