/*
 * Tests three OkHttp pieces: an interceptor that picks each request's host from its url header and
 * SdkConfig, a User-Agent interceptor and an upload body that reports progress. Every host name
 * resolves to loopback, so requests still reach the mock server, and the Host header it records
 * shows which host was chosen. The server is started and the default locale saved before each
 * test, then restored and shut down after, because host fallback depends on the locale.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Build;

import app.logging.NetworkLogger;

import config.SdkConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private final MockWebServer server = new MockWebServer();
    private final SdkConfig config = new SdkConfig();
    /**
     * URLs the logger reports through loadConfig.
     */
    private final List<String> logged = new ArrayList<>();
    private Locale locale;

    @Before
    public void setUp() throws IOException {
        server.start();
        // Saved because tests change the default locale, which host fallback reads.
        locale = Locale.getDefault();
    }

    @After
    public void tearDown() throws IOException {
        Locale.setDefault(locale);
        server.shutdown();
    }

    /** Every host name resolves to this machine, so the server sees which host was asked for. */
    private OkHttpClient routedClient() {
        // Only loadConfig is recorded; other events are ignored.
        NetworkLogger logger = new NetworkLogger() {
            public void connecting(URI uri) { }
            public void loadConfig(String url) { logged.add(url); }
            public void onConnected() { }
            public void onDisconnected(int code, String reason) { }
            public void onError(Throwable error) { }
            public void ping() { }
            public void pong(String message) { }
            public void received(String message) { }
            public void sent(String message) { }
        };
        return new OkHttpClient.Builder()
                .dns(host -> Collections.singletonList(InetAddress.getLoopbackAddress()))
                .addInterceptor(new HostRouteInterceptor(config, logger))
                .build();
    }

    private RecordedRequest send(OkHttpClient client, String urlHeader, String url) throws Exception {
        server.enqueue(new MockResponse());
        Request.Builder request = new Request.Builder().url(url);
        if (urlHeader != null) {
            // The url header names the kind of host to use; it is omitted when null.
            request.header("url", urlHeader);
        }
        // Closing releases the connection; takeRequest returns what the server saw.
        client.newCall(request.build()).execute().close();
        return server.takeRequest();
    }

    @Test
    public void hostRouteSendsEachUrlTypeToItsHost() throws Exception {
        OkHttpClient client = routedClient();
        // Path and query must survive rerouting unchanged.
        String url = server.url("/v1/config?x=1").toString();
        config.apiHost = "api.example";
        config.baseHost = "zone.example";
        config.node = "node.example";
        Locale.setDefault(Locale.ENGLISH);
        // api and node use their configured hosts as given, push, telemetry and sdk become
        // subdomains of the base host, and an unknown kind keeps the original host.
        String[][] cases = {
                {"api", "api.example"}, {"push", "push.zone.example"},
                {"telemetry", "telemetry.zone.example"}, {"node", "node.example"},
                {"sdk", "sdk.zone.example"}, {"other", "localhost"}};
        for (String[] c : cases) {
            RecordedRequest recorded = send(client, c[0], url);
            // The port stays the mock server's, since only the host is replaced.
            assertEquals(c[0], c[1] + ":" + server.getPort(), recorded.getHeader("Host"));
            assertEquals("/v1/config?x=1", recorded.getPath());
            // The routing header is removed before the request goes out.
            assertNull(recorded.getHeader("url"));
        }
        // Only the sdk kind is logged as a config load, with its full rewritten URL.
        assertEquals(Collections.singletonList("http://sdk.zone.example:" + server.getPort() + "/v1/config?x=1"), logged);

        // A node with a port sends the request to that port.
        config.node = "node.example:" + server.getPort();
        // The node's port, here the server's, replaces the request's port 1.
        RecordedRequest recorded = send(client, "node", "http://localhost:1/p");
        assertEquals("node.example:" + server.getPort(), recorded.getHeader("Host"));
    }

    @Test
    public void blankBaseHostFallsBackToTheZoneOfTheLanguage() throws Exception {
        OkHttpClient client = routedClient();
        String url = server.url("/").toString();
        Locale.setDefault(Locale.ENGLISH);
        // With no base host set, the zone comes from the default language, and English and Russian
        // get different zones.
        assertEquals("push.chat.example:" + server.getPort(), send(client, "push", url).getHeader("Host"));
        Locale.setDefault(new Locale("ru", "RU"));
        assertEquals("telemetry.chat-ru.example:" + server.getPort(), send(client, "telemetry", url).getHeader("Host"));
    }

    @Test
    public void nodeThatIsNotAHostFailsTheCall() throws Exception {
        // A port that is not a number makes the node invalid; the call fails before any request is
        // sent.
        config.node = "node.example:abc";
        try {
            routedClient().newCall(new Request.Builder().url(server.url("/")).header("url", "node").build()).execute();
            fail();
        } catch (MalformedURLException expected) {
        }
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void userAgentNamesDevicePackageAndEngine() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor(RuntimeEnvironment.getApplication()))
                .build();
        server.enqueue(new MockResponse());
        // An existing User-Agent is replaced rather than added to, so only one value arrives.
        client.newCall(new Request.Builder().url(server.url("/")).header("User-Agent", "old").build()).execute().close();
        List<String> agents = server.takeRequest().getHeaders().values("User-Agent");
        assertEquals(1, agents.size());
        String agent = agents.get(0);
        // The agent names device maker and model, platform release and SDK level, host package and
        // engine name.
        assertTrue(agent, agent.startsWith("ChatSDK-Android/2.5.0 (Mobile; Device=" + Build.MANUFACTURER + "/" + Build.MODEL));
        assertTrue(agent, agent.contains("Platform=Android/" + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT));
        assertTrue(agent, agent.contains("Host=ru.nopreset.sauri;"));
        assertTrue(agent, agent.endsWith("Engine=" + DeviceInfo.getEngineName()));
    }

    @Test
    public void uploadProgressRunsToTheBodyLength() throws Exception {
        byte[] bytes = new byte[100_000];
        RequestBody body = RequestBody.create(bytes, MediaType.get("image/png"));
        List<Long> progress = new ArrayList<>();
        // The callback gets the running total of bytes written and returns Unit to satisfy the
        // Kotlin function type.
        ProgressRequestBody wrapped = new ProgressRequestBody(body, total -> {
            progress.add(total);
            return Unit.INSTANCE;
        });
        // Wrapping keeps the inner body's content type and length.
        assertEquals(body.contentType(), wrapped.contentType());
        assertEquals(bytes.length, wrapped.contentLength());
        server.enqueue(new MockResponse());
        new OkHttpClient().newCall(new Request.Builder().url(server.url("/upload")).post(wrapped).build()).execute().close();
        assertEquals(bytes.length, server.takeRequest().getBodySize());
        // The last report equals the full length.
        assertEquals(Long.valueOf(bytes.length), progress.get(progress.size() - 1));
        for (int i = 1; i < progress.size(); i++) {
            // Totals grow strictly, so no total is reported twice.
            assertTrue(progress.get(i) > progress.get(i - 1));
        }
    }
}
