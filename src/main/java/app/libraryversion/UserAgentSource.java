/*
 * A one-method source of the user agent string, read on demand.
 */
package app.libraryversion;

public interface UserAgentSource {
    String getUserAgent();
}
