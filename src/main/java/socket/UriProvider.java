/*
 * Supplies a URI; SocketUriProvider builds its socket address through this.
 */
package socket;

import java.net.URI;

public interface UriProvider {
    URI getUri();
}
