/*
 * Checks that SocketUriProvider rebuilds the socket URI from the settings on each getUri call, so
 * changes made after the provider was created show up in the next result.
 */
package socket;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.SharedStorage;

@RunWith(RobolectricTestRunner.class)
public class SocketUriProviderTest {
    @Test
    public void uriFollowsStoredSettings() {
        SharedStorage storage = new SharedStorage(RuntimeEnvironment.getApplication());
        String[] keys = SharedStorage.KEYS;
        storage.chatserverHost.setValue("chat.example", keys[4]);
        storage.siteId.setValue("42", keys[0]);
        storage.clientId.setValue("abc", keys[1]);
        UriProvider provider = new SocketUriProvider(storage);
        // The URI is wss, then the host, then atom with the site id and client id joined by a
        // colon.
        assertEquals("wss://chat.example/atom/42:abc", provider.getUri().toString());

        storage.token.setValue("t0k", keys[11]);
        // A stored token is added as a token query parameter.
        assertEquals("wss://chat.example/atom/42:abc?token=t0k", provider.getUri().toString());

        // A stored address replaces the site and client part, and no token is added to it.
        storage.chatPath.setValue("/room/7", keys[2]);
        assertEquals("wss://chat.example/atom/room/7", provider.getUri().toString());
    }
}
