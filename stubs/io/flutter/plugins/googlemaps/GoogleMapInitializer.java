// Stand-in for the Flutter maps plugin's renderer initializer (GoogleMapInitializer): answers the pending call once the SDK reports its renderer.
package io.flutter.plugins.googlemaps;

import android.content.Context;

import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

public final class GoogleMapInitializer implements Messages.MapsInitializerApi, OnMapsSdkInitializedCallback {
    public static InitializerResult pendingResult;

    public final Context context;
    public boolean initialized;

    public GoogleMapInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void onMapsSdkInitialized(int renderer) {
        initialized = true;
        InitializerResult result = pendingResult;
        pendingResult = null;
        result.success(renderer == 1 ? Messages.PlatformRendererType.LEGACY : Messages.PlatformRendererType.LATEST);
    }
}
