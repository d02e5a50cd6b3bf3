// Stand-in for Flutter's Pigeon message channel: its handler and the error wrapping its generated code shares.
package channels;

import android.util.Log;

import java.util.ArrayList;

import maps.Messages;

public final class MessageChannel {
    public interface Handler<T> {
        void dispatchRequest(T message, Reply<Object> reply);
    }

    /** Pigeon's error reply: code, message and details. */
    public static ArrayList<Object> wrapError(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        if (exception instanceof Messages.FlutterError) {
            Messages.FlutterError error = (Messages.FlutterError) exception;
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
