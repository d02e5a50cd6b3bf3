// Stand-in for the Flutter path provider plugin: the context its directory queries use.
package paths;

import android.content.Context;

public final class PathProviderPlugin implements PathMessages.PathProviderApi {
    public final Context context;

    public PathProviderPlugin(Context context) {
        this.context = context;
    }
}
