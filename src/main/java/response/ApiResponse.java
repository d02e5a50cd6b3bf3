/*
 * Turns a blocking Retrofit call into one of three results, so callers branch on the subclass
 * instead of on exceptions or status codes. Factory.from blocks until a response or a failure
 * arrives, so it belongs on a background thread.
 */
package response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The outcome of one API call: a success with its body, an error status with its code and error
 * body text, or a failure that produced no response.
 */
public abstract class ApiResponse<T> {

    public static final class Success<T> extends ApiResponse<T> {
        public final T body;

        public Success(T body) {
            this.body = body;
        }
    }

    public static final class Error<T> extends ApiResponse<T> {
        public final int code;
        public final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static final class Failure<T> extends ApiResponse<T> {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }

    /** Runs a call on the calling thread and wraps what came back. */
    public static final class Factory {
        public final <T> ApiResponse<T> from(Call<T> call) {
            try {
                Response<T> response = call.execute();
                if (response.isSuccessful()) {
                    // Any 2xx status; the body may be null, for example on a 204 reply.
                    return new Success<>(response.body());
                }
                ResponseBody errorBody = response.errorBody();
                // Example: a 404 with the body "missing" gives Error(404, "missing"); when there
                // is no error body, the HTTP reason phrase is used instead.
                return new Error<>(response.code(), errorBody == null ? response.message() : errorBody.string());
            } catch (IOException | RuntimeException e) {
                // Reading the error body can also throw IOException, and that too ends up as a
                // Failure.
                return new Failure<>(e);
            }
        }
    }
}
