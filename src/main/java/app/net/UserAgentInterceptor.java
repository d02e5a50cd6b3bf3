/*
 * Adds a User-Agent header to every request. It is built from the SDK name, the device maker and
 * model, the Android release and API level, and the host app's package name.
 */
package app.net;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import util.DeviceInfo;

public final class UserAgentInterceptor implements Interceptor {
    public final Context appContext;

    public UserAgentInterceptor(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // header() replaces any User-Agent already set on the request instead of adding a second
        // one. The SDK and OkHttp version strings are fixed text and are not read at runtime.
        Request.Builder requestBuilder = originalRequest.newBuilder().header(
                "User-Agent",
                "ChatSDK-Android/2.5.0 (Mobile; Device=" + Build.MANUFACTURER + "/" + Build.MODEL + "; "
                        + "Platform=Android/" + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT + "; Host="
                        + appContext.getPackageName() + "; OkHttp=4.9.1); Engine=" + DeviceInfo.getEngineName()
        );
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
