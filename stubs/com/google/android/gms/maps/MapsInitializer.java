// Stand-in for the maps SDK's MapsInitializer: picks the renderer (1 legacy, 2 latest, 0 the SDK's default, latest) and reports it.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    /**
     * Reports at once and always grants the requested renderer; the SDK takes and reports
     * MapsInitializer.Renderer values rather than ints.
     */
    public static void initialize(Context context, int preferredRenderer, OnMapsSdkInitializedCallback callback) {
        callback.onMapsSdkInitialized(preferredRenderer == 1 ? 1 : 2);
    }
}
