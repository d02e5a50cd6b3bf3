/*
 * Runs a two-step upload on the network executor. First a GET to the access URL, with the file
 * name as a query parameter, returns a signed access. Then the content at the message's URI is
 * read fully into memory and posted as a multipart form to the URL that access names. send throws
 * IOException for a non-2xx status, a refused or null access, or an unreadable URI. upload turns
 * that, or any RuntimeException, into a single onFailed call. Every callback call, progress
 * included, is posted to mainExecutor rather than made from the network thread.
 */
package upload;

import android.content.Context;

import app.net.ProgressRequestBody;

import com.fensanix.sdk.model.pojo.file.AccessResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import kotlin.Unit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import pending.PendingMessage;

/**
 * Uploads a pending attachment: asks the files host for an upload access (a signed policy), posts
 * the file with it, and reports the file's URL. The work runs on the network executor; the
 * callback runs on the main executor.
 */
public final class UploadRepository {
    public final Context context;
    public final OkHttpClient client;
    /**
     * Base endpoint for the first request; send copies it for each upload and adds the name
     * parameter, so this instance is never modified.
     */
    public final HttpUrl accessUrl;
    public final Executor networkExecutor;
    public final Executor mainExecutor;
    public final JsonAdapter<AccessResponse> accessAdapter;

    public UploadRepository(Context context, OkHttpClient client, HttpUrl accessUrl, Moshi moshi,
            Executor networkExecutor, Executor mainExecutor) {
        this.context = context;
        this.client = client;
        this.accessUrl = accessUrl;
        this.networkExecutor = networkExecutor;
        this.mainExecutor = mainExecutor;
        // The adapter is built once here and reused to parse every access response.
        this.accessAdapter = moshi.adapter(AccessResponse.class);
    }

    /**
     * onProgress can fire many times during the post, followed by at most one of onUploaded or
     * onFailed; all of them arrive through mainExecutor.
     */
    public interface Callback {
        void onProgress(long uploaded);

        void onUploaded(String url);

        void onFailed(Exception error);
    }

    /**
     * Returns at once. The result only reaches the caller through the callback, after send has
     * finished on the network executor.
     */
    public void upload(PendingMessage message, Callback callback) {
        networkExecutor.execute(() -> {
            try {
                // send blocks this network thread through both HTTP calls and the file read, so
                // upload must never be handed an executor that runs on the main thread.
                String url = send(message, callback);
                mainExecutor.execute(() -> callback.onUploaded(url));
            } catch (IOException | RuntimeException e) {
                mainExecutor.execute(() -> callback.onFailed(e));
            }
        });
    }

    private String send(PendingMessage message, Callback callback) throws IOException {
        // addQueryParameter percent-encodes the name; for example, a name "a b.png" is sent as
        // name=a%20b.png.
        HttpUrl url = accessUrl.newBuilder().addQueryParameter("name", message.name).build();
        AccessResponse access;
        // The "url" header has HostRouteInterceptor send it to the files host (the node route).
        try (Response response = client.newCall(new Request.Builder().url(url).header("url", "node").build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Upload access: HTTP " + response.code());
            }
            // The body is parsed while the response is still open. A JSON null literal parses to
            // null, which the check below rejects.
            access = accessAdapter.fromJson(response.body().source());
        }
        // A refused access stops the upload before the file is opened or read.
        if (access == null || !access.isOk) {
            throw new IOException("Upload access refused");
        }
        byte[] bytes;
        // The content resolver opens the URI. It can return null instead of throwing, which is why
        // input is checked below.
        try (InputStream input = context.getContentResolver().openInputStream(message.uri)) {
            if (input == null) {
                throw new IOException("Cannot read " + message.uri);
            }
            // The whole file is buffered in memory before the post, so its size is limited by the
            // available heap.
            bytes = input.readAllBytes();
        }
        // The form copies key and the signed fields from the access response unchanged. The file
        // part is added last, carrying the message's name and MIME type.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", access.key)
                .addFormDataPart("policy", access.policy)
                .addFormDataPart("x-amz-credential", access.credential)
                .addFormDataPart("x-amz-algorithm", access.algorithm)
                .addFormDataPart("x-amz-date", access.date)
                .addFormDataPart("x-amz-signature", access.signature)
                .addFormDataPart("file", message.name, new ProgressRequestBody(RequestBody.create(bytes, MediaType.parse(message.mimeType)),
                        uploaded -> {
                            // Each byte count is posted instead of being called directly, so
                            // onProgress runs on the main executor like the other callbacks.
                            mainExecutor.execute(() -> callback.onProgress(uploaded));
                            // The listener is a Kotlin function type, so this Java lambda has to
                            // return Unit.INSTANCE.
                            return Unit.INSTANCE;
                        }))
                .build();
        // Unlike the access call, this request sets no "url" header and goes to access.url exactly
        // as the access response gave it.
        try (Response response = client.newCall(new Request.Builder().url(access.url).post(body).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Upload: HTTP " + response.code());
            }
        }
        // The returned link is access.url with the key appended as path segments; for example, a
        // base path /bucket and key a/b.png give /bucket/a/b.png. A malformed access.url makes
        // HttpUrl.get throw IllegalArgumentException, which upload reports through onFailed.
        return HttpUrl.get(access.url).newBuilder().addPathSegments(access.key).build().toString();
    }
}
