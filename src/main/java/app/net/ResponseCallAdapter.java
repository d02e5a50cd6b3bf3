/*
 * A Retrofit CallAdapter that turns each Call into a ResponseCall LiveData. ResponseCall reads the
 * executor provider and the ApiResponse factory kept here when it runs the call.
 */
package app.net;

import androidx.lifecycle.LiveData;

import executors.ExecutorProvider;

import java.lang.reflect.Type;

import response.ApiResponse;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ResponseCallAdapter<T> implements CallAdapter<T, LiveData<ApiResponse<T>>> {
    public final Type responseType;
    public final ExecutorProvider schedulers;
    public final ApiResponse.Factory responseFactory;

    public ResponseCallAdapter(Type responseType, ExecutorProvider schedulers, ApiResponse.Factory responseFactory) {
        this.responseType = responseType;
        this.schedulers = schedulers;
        this.responseFactory = responseFactory;
    }

    @Override
    public final LiveData<ApiResponse<T>> adapt(Call<T> call) {
        // The raw cast is needed because ResponseCall is typed to Object, so the element type is
        // not checked here.
        return (LiveData) new ResponseCall(this, call);
    }

    @Override
    public final Type responseType() {
        return responseType;
    }
}
