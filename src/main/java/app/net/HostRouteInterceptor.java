/*
 * Rewrites the host of each outgoing request from a routing header before passing the request down
 * the OkHttp chain. The "url" header names a route, and each route maps to a host taken from
 * SdkConfig. Blank base hosts fall back to a zone that depends on the locale. The header is then
 * stripped, so it is not forwarded.
 */
package app.net;

import app.logging.NetworkLogger;

import config.SdkConfig;

import java.io.IOException;
import java.net.URL;
import java.util.Locale;

import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostRouteInterceptor implements Interceptor {
    public final SdkConfig config;
    public final NetworkLogger logger;

    public HostRouteInterceptor(SdkConfig config, NetworkLogger logger) {
        this.config = config;
        this.logger = logger;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl.Builder baseUrl = request.url().newBuilder();

        // Only the default locale's language decides the fallback zone; for example, a device set
        // to "ru" with a blank base host sends "push" requests to push.chat-ru.example.
        boolean russian = "ru".equals(Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT));
        String defaultZone = russian ? "chat-ru.example" : "chat.example";

        // Each "url" header value selects the host the request is sent to.
        for (String urlType : request.headers().values("url")) {
            switch (urlType) {
                case "api": {
                    baseUrl.host(config.getApiHost());
                    break;
                }
                case "push": {
                    String baseHost = config.getBaseHost();
                    baseUrl.host("push." + (StringsKt.isBlank(baseHost) ? defaultZone : baseHost));
                    break;
                }
                case "telemetry": {
                    String baseHost = config.getBaseHost();
                    baseUrl.host("telemetry." + (StringsKt.isBlank(baseHost) ? defaultZone : baseHost));
                    break;
                }
                case "node": {
                    URL url = new URL("https://" + config.getNode());
                    baseUrl.host(url.getHost());
                    if (url.getPort() != -1) {
                        baseUrl.port(url.getPort());
                    }
                    break;
                }
                case "sdk": {
                    String baseHost = config.getBaseHost();
                    baseUrl.host("sdk." + (StringsKt.isBlank(baseHost) ? defaultZone : baseHost));
                    // The logger receives the whole rewritten URL, scheme and path included, not
                    // just the new host.
                    logger.loadConfig(baseUrl.toString());
                    break;
                }
                default:
                    break;
            }
        }

        HttpUrl requestUrl = baseUrl.build();
        // Header values other than the five routes leave the URL unchanged, but the header is
        // removed in every case.
        return chain.proceed(
                request.newBuilder().url(requestUrl).removeHeader("url").build()
        );
    }
}
