// Stand-in for the Flutter path provider plugin: the context its directory queries use.
package io.flutter.plugins.pathprovider;

import android.content.Context;

public final class PathProviderPlugin implements Messages.PathProviderApi {
    /**
     * The plugin keeps this private, set on engine attach.
     */
    public final Context context;

    public PathProviderPlugin(Context context) {
        this.context = context;
    }
}
