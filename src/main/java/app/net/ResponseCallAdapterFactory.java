/*
 * Retrofit asks each factory in turn for a service method's adapter. This one claims only LiveData
 * return types, reads the type argument two levels down and passes it to ResponseCallAdapter along
 * with the executors and the response factory.
 */
package app.net;

import androidx.lifecycle.LiveData;

import executors.ExecutorProvider;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import response.ApiResponse;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets Retrofit service methods return LiveData&lt;ApiResponse&lt;T&gt;&gt;: hands out a
 * ResponseCallAdapter whose response type is T. Other return types are left to other factories.
 */
public final class ResponseCallAdapterFactory extends CallAdapter.Factory {
    public final ExecutorProvider schedulers;
    public final ApiResponse.Factory responseFactory;

    public ResponseCallAdapterFactory(ExecutorProvider schedulers, ApiResponse.Factory responseFactory) {
        this.schedulers = schedulers;
        this.responseFactory = responseFactory;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            // Null tells Retrofit to try the next factory.
            return null;
        }
        // A raw LiveData with no type argument gives null here and so fails the check below.
        Type observed = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : null;
        if (!(observed instanceof ParameterizedType) || getRawType(observed) != ApiResponse.class) {
            throw new IllegalArgumentException("LiveData must hold ApiResponse<T>");
        }
        // Example: LiveData<ApiResponse<User>> yields User as the response type, and a wildcard
        // such as ? extends User also resolves to User.
        return new ResponseCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) observed), schedulers, responseFactory);
    }
}
