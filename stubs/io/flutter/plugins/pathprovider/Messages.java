// Stand-in for the Flutter path provider plugin's Pigeon messages.
package io.flutter.plugins.pathprovider;

import java.util.ArrayList;

public final class Messages {
    /**
     * Empty here; the plugin's interface declares the directory getters.
     */
    public interface PathProviderApi {
    }

    public static ArrayList<Object> wrapError(Throwable exception) {
        return io.flutter.plugins.googlemaps.Messages.wrapError(exception);
    }
}
