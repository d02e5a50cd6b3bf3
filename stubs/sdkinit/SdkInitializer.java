// Stand-in for the maps SDK initializer: picks the renderer (1 legacy, 2 latest, 0 the SDK's default, latest) and reports it.
package sdkinit;

import android.content.Context;

public final class SdkInitializer {
    public interface Callback {
        void onSdkInitialized(int renderer);
    }

    public static void initialize(Context context, int preferredRenderer, Callback callback) {
        callback.onSdkInitialized(preferredRenderer == 1 ? 1 : 2);
    }
}
