// Stand-in for the files server, which can't be had: served okhttp3 mockwebserver servers whose
// answers are computed from each request. The access host (over TLS with a certificate made at run
// time, served okhttp-tls) answers an upload access request for the file it names with a key of
// its own and a policy signed for that key; the storage host keeps a file posted with a valid
// signed policy and serves it back at the storage URL plus its key. It refuses the next upload
// access when a run asks it to (refuseNext).
package filesserver;

import com.fensanix.sdk.model.pojo.file.AccessResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;
import okio.ByteString;

public final class FilesServer {
    /** The access host, over TLS. */
    public final MockWebServer server = new MockWebServer();
    /** The storage host the files are posted to and served from, over plain HTTP as images are loaded. */
    public final MockWebServer storage = new MockWebServer();
    public final HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
    /** The kept files by key, each as the answer that serves it. */
    public final Map<String, MockResponse> files = new ConcurrentHashMap<>();
    public final JsonAdapter<AccessResponse> adapter = new Moshi.Builder().build().adapter(AccessResponse.class);
    private final ByteString secret;
    private final AtomicLong sequence = new AtomicLong();
    private final AtomicBoolean refuse = new AtomicBoolean();

    public FilesServer() throws IOException {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        secret = ByteString.of(bytes);
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        };
        server.setDispatcher(dispatcher);
        storage.setDispatcher(dispatcher);
        server.start();
        storage.start();
    }

    /** The files host setting that points the client here. */
    public String host() {
        return "localhost:" + server.getPort();
    }

    /** base, trusting this server's certificate as well as those base trusts. */
    public OkHttpClient client(OkHttpClient base) {
        HandshakeCertificates.Builder trusted = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate());
        for (X509Certificate known : base.x509TrustManager().getAcceptedIssuers()) {
            trusted.addTrustedCertificate(known);
        }
        HandshakeCertificates certificates = trusted.build();
        return base.newBuilder().sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager()).build();
    }

    /** The next upload access request is refused. */
    public void refuseNext() {
        refuse.set(true);
    }

    /** The answer to a request on either host. */
    public MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String name = request.getRequestUrl().queryParameter("name");
        if ("/upload/access".equals(path) && name != null) {
            return access(name);
        } else if ("POST".equals(request.getMethod()) && "/files".equals(path)) {
            return keep(request);
        }
        List<String> segments = request.getRequestUrl().pathSegments();
        MockResponse file = "files".equals(segments.get(0)) ? files.get(String.join("/", segments.subList(1, segments.size()))) : null;
        return file != null && "GET".equals(request.getMethod()) ? file : new MockResponse().setResponseCode(404);
    }

    /** Access to post the named file under a new key, with a policy (the key) signed by this server. */
    private MockResponse access(String name) {
        String key = sequence.incrementAndGet() + "/" + name;
        String policy = ByteString.encodeUtf8(key).base64();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date());
        AccessResponse answer = new AccessResponse(!refuse.getAndSet(false), storage.url("/files").toString(), date, policy,
                "files/" + date.substring(0, 8), "HMAC-SHA256", sign(policy), key);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(adapter.toJson(answer));
    }

    /** Keeps the posted file when its policy is signed here and names its key. */
    private MockResponse keep(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        MockResponse file = null;
        String boundary = MediaType.get(request.getHeader("Content-Type")).parameter("boundary");
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String field = part.headers().get("Content-Disposition").replaceFirst("form-data; name=\"([^\"]*)\".*", "$1");
                if ("file".equals(field)) {
                    file = new MockResponse().setHeader("Content-Type", part.headers().get("Content-Type"))
                            .setBody(new Buffer().write(part.body().readByteString()));
                } else {
                    fields.put(field, part.body().readUtf8());
                }
            }
        } catch (IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(400);
        }
        String policy = fields.get("policy");
        if (file == null || policy == null || !sign(policy).equals(fields.get("x-amz-signature"))
                || !ByteString.encodeUtf8(String.valueOf(fields.get("key"))).base64().equals(policy)) {
            return new MockResponse().setResponseCode(403);
        }
        files.put(fields.get("key"), file);
        return new MockResponse().setResponseCode(204);
    }

    private String sign(String policy) {
        return ByteString.encodeUtf8(policy).hmacSha256(secret).hex();
    }

    public void shutdown() throws IOException {
        server.shutdown();
        storage.shutdown();
    }
}
