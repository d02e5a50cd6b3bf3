// Stand-in for the Flutter maps plugin's renderer initializer: answers the pending call once the SDK reports its renderer.
package maps;

import android.content.Context;

import sdkinit.SdkInitializer;

public final class RendererInitializer implements Messages.InitializerApi, SdkInitializer.Callback {
    public static InitializerResult pendingResult;

    public final Context context;
    public boolean initialized;

    public RendererInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void onSdkInitialized(int renderer) {
        initialized = true;
        InitializerResult result = pendingResult;
        pendingResult = null;
        result.success(renderer == 1 ? Messages.RendererType.LEGACY : Messages.RendererType.LATEST);
    }
}
