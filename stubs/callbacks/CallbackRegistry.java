// Stand-in for the host's callback registry interface that DispatchingCallback also serves.
package callbacks;

public final class CallbackRegistry {
    public interface Callback<T> {
        void onSuccess(T result);
    }
}
