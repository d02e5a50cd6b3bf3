/*
 * Exposes a Retrofit call as LiveData. The call runs once on the adapter's network executor, and
 * the resulting ApiResponse is posted to observers.
 */
package app.net;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import response.ApiResponse;

import retrofit2.Call;

public final class ResponseCall extends LiveData<ApiResponse<Object>> {
    public static final int INITIAL_STATE = 0;
    public final ResponseCallAdapter<Object> adapter;
    public final Call<Object> delegateCall;
    public final AtomicBoolean executed = new AtomicBoolean(false);

    public ResponseCall(ResponseCallAdapter adapter, Call delegateCall) {
        super();
        this.adapter = adapter;
        this.delegateCall = delegateCall;
    }

    // The request is started only once, when the first observer becomes active.
    @Override
    public final void onActive() {
        // compareAndSet stops later activations from running the request again, even after every
        // observer has left and come back; those observers receive the value already posted.
        if (executed.compareAndSet(false, true)) {
            adapter.schedulers.networkExecutor().execute(() ->
                    postValue(adapter.responseFactory.from(delegateCall)));
        }
    }
}
