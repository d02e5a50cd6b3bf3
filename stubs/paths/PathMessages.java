// Stand-in for the Flutter path provider plugin's Pigeon messages.
package paths;

import java.util.ArrayList;

import channels.MessageChannel;

public final class PathMessages {
    public interface PathProviderApi {
    }

    public static ArrayList<Object> wrapError(Throwable exception) {
        return MessageChannel.wrapError(exception);
    }
}
