// Stand-in for the maps SDK's OnMapsSdkInitializedCallback: told the renderer (1 legacy, 2 latest).
package com.google.android.gms.maps;

/**
 * Takes an int, where the SDK passes a MapsInitializer.Renderer.
 */
public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(int renderer);
}
