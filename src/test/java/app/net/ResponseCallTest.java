/*
 * Checks the LiveData call adapter built by ResponseCallAdapterFactory: a request starts only when
 * the LiveData is first observed, runs on a thread whose name starts with NetworkThread-, and is
 * sent once however many observers follow. It also checks how ApiResponse.Factory maps an HTTP
 * error status and a transport failure. Both tests share one MockWebServer and one Api, whose
 * OkHttp interceptor records the name of each thread that sends a request.
 */
package app.net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import executors.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import response.ApiResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class ResponseCallTest {
    interface Api {
        @GET("agents")
        LiveData<ApiResponse<ResponseBody>> agents();

        @GET("agents")
        Call<ResponseBody> call();
    }

    private final MockWebServer server = new MockWebServer();
    private final List<String> threads = new ArrayList<>();
    /**
     * The interceptor runs on whichever thread executes the request, so threads shows where the
     * adapter dispatched the call.
     */
    private final Api api = new Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                threads.add(Thread.currentThread().getName());
                return chain.proceed(chain.request());
            }).build())
            .addCallAdapterFactory(new ResponseCallAdapterFactory(new AppExecutors(), new ApiResponse.Factory()))
            .build()
            .create(Api.class);

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Drains the main looper until the LiveData holds a value or ten seconds pass. On timeout it
     * returns without failing, so the assertions that follow report the problem.
     */
    private static void awaitValue(LiveData<?> live) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (live.getValue() == null && System.nanoTime() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void callRunsOnceOnNetworkThreadWhenObserved() throws Exception {
        server.enqueue(new MockResponse().setBody("[]"));
        LiveData<ApiResponse<ResponseBody>> live = api.agents();
        // No request has gone out yet: the call waits for the LiveData's first active observer.
        assertEquals(0, server.getRequestCount());
        List<ApiResponse<ResponseBody>> seen = new ArrayList<>();
        Observer<ApiResponse<ResponseBody>> first = seen::add;
        live.observeForever(first);
        awaitValue(live);
        live.removeObserver(first);
        // The second observer receives the cached value when the looper runs; a second request
        // would raise getRequestCount to 2.
        live.observeForever(seen::add);
        shadowOf(getMainLooper()).idle();

        assertEquals(2, seen.size());
        assertEquals(seen.get(0), seen.get(1));
        assertEquals("[]", ((ApiResponse.Success<ResponseBody>) seen.get(0)).body.string());
        assertEquals(1, server.getRequestCount());
        assertTrue(threads.toString(), threads.get(0).startsWith("NetworkThread-"));
    }

    @Test
    public void factoryWrapsErrorStatusAndFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));
        ApiResponse.Error<ResponseBody> error = (ApiResponse.Error<ResponseBody>) new ApiResponse.Factory().from(api.call());
        assertEquals(503, error.code);
        assertEquals("busy", error.message);

        // With the server shut down the connection itself fails, so the factory returns Failure
        // wrapping an IOException instead of Error.
        server.shutdown();
        ApiResponse<ResponseBody> failure = new ApiResponse.Factory().from(api.call());
        assertTrue(((ApiResponse.Failure<ResponseBody>) failure).error instanceof java.io.IOException);
    }
}
