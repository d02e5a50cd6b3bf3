/*
 * Holds the hosts requests go to as volatile fields, so values the caller writes on one thread are
 * seen by the interceptor reading them on another; each is the empty string until set.
 */
package config;

/**
 * The SDK's own settings holder: the hosts requests are routed to. The caller sets the values once
 * the configuration is known; HostRouteInterceptor reads them on every request.
 */
public final class SdkConfig {
    public volatile String apiHost = "";
    public volatile String baseHost = "";
    public volatile String node = "";

    public final String getApiHost() {
        return apiHost;
    }

    public final String getBaseHost() {
        return baseHost;
    }

    /** A host, optionally followed by ":port". */
    public final String getNode() {
        return node;
    }
}
