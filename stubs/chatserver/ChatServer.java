// Stand-in for the chat server, which can't be had: a MockWebServer (served okhttp3 mockwebserver)
// that accepts the chat socket over TLS with a certificate made at run time (served okhttp-tls)
// and answers each client message with the send confirmation, computed from what the client sent;
// it gives the messages it pushes (an agent's) their history ids the same way.
package chatserver;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.model.pojo.socket.SocketMessageJsonAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import db.SendMessageRepository;

import ia.HandlerBinding;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class ChatServer extends WebSocketListener {
    @SuppressWarnings("unchecked")
    public final JsonAdapter<SocketMessage> adapter = new SocketMessageJsonAdapter(new Moshi.Builder().build());
    public final MockWebServer server = new MockWebServer();
    public final HandshakeCertificates clientCertificates;
    /** Every socket accepted, in order. */
    public final CopyOnWriteArrayList<WebSocket> sockets = new CopyOnWriteArrayList<>();
    public final AtomicLong sequence = new AtomicLong();
    /** The seconds part of the last history id; history keys messages by it, so each message gets its own. */
    public final AtomicLong lastSeconds = new AtomicLong();

    public ChatServer() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        clientCertificates = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(ChatServer.this);
            }
        });
        server.start();
    }

    /** The host setting that points the client here. */
    public String host() {
        return "localhost:" + server.getPort();
    }

    /** A client that trusts this server's certificate. */
    public OkHttpClient client() {
        return new OkHttpClient.Builder()
                .sslSocketFactory(clientCertificates.sslSocketFactory(), clientCertificates.trustManager())
                .build();
    }

    /** Sends a message on the newest socket. */
    public void send(SocketMessage message) {
        sockets.get(sockets.size() - 1).send(adapter.toJson(message));
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
        sockets.add(socket);
    }

    /**
     * A client message is confirmed with its history id in data, the client's id of the message in
     * context, addressed to its sender.
     */
    @Override
    public void onMessage(WebSocket socket, String text) {
        SocketMessage message;
        try {
            message = adapter.fromJson(text);
        } catch (IOException e) {
            return;
        }
        if (SendMessageRepository.MESSAGE_TYPE.equals(message.type)) {
            socket.send(adapter.toJson(new SocketMessage(HandlerBinding.MESSAGE_ACK, historyId(), null, message.id,
                    message.from, null, null)));
        }
    }

    /** The next history id ("seconds.sequence", the seconds rising with each message). */
    public String historyId() {
        long seconds = lastSeconds.updateAndGet(last -> Math.max(System.currentTimeMillis() / 1000, last + 1));
        return seconds + "." + sequence.incrementAndGet();
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        socket.close(code, null);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
