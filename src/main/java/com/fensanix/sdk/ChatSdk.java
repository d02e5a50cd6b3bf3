/*
 * Builds the SDK's object graph once per application context and keeps it in a static singleton.
 * The constructor wires storage, database, profile and history into the socket component and
 * publishes that component for the socket service. It then gives the same repositories, connection
 * state holder and send repository to one ChatViewModel, so what the socket receives shows up in
 * the view model and what the view model sends goes out through the socket. The HTTP client used
 * for uploads is the host's client with two interceptors added.
 */
package com.fensanix.sdk;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.fensanix.sdk.db.SdkDb;
import com.fensanix.sdk.model.pojo.rate.RateSettings;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.SocketComponent;
import com.fensanix.sdk.ui.chat.ChatViewModel;
import com.squareup.moshi.Moshi;

import java.util.List;

import agents.ChatAgent;
import app.history.HistoryStore;
import app.net.HostRouteInterceptor;
import app.net.UserAgentInterceptor;
import config.SdkConfig;
import executors.AppExecutors;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import prefs.SharedStorage;
import profile.ProfileRepository;
import upload.UploadRepository;

/**
 * The chat's objects, built once for the app: the socket side through the SDK's factories and
 * providers (SocketComponent, which the socket service uses), the chat screen's view model on the
 * same repositories, and the upload repository of the send path.
 */
public final class ChatSdk {
    /** The upload access request's address; HostRouteInterceptor sends it to the stored files host. */
    public static final HttpUrl UPLOAD_ACCESS_URL = HttpUrl.get("https://files.chat.example/upload/access");

    /**
     * Replaced by init on every call, and by get when the application context changes; both
     * methods synchronize on the class.
     */
    private static ChatSdk instance;

    public final Context appContext;
    /** The SDK's HTTP client: the host's client with the SDK's user agent and host routing. */
    public final OkHttpClient client;
    /** The hosts the SDK's HTTP client routes requests to. */
    public final SdkConfig config = new SdkConfig();
    public final AppExecutors executors = new AppExecutors();
    public final Moshi moshi = new Moshi.Builder().build();
    public final SharedStorage storage;
    public final SdkDb db;
    public final HistoryStore history;
    public final SocketComponent socket;
    public final ChatViewModel chatViewModel;

    /** The app's chat objects, built on first use. */
    public static synchronized ChatSdk get(Context context) {
        Context appContext = context.getApplicationContext();
        // An identity check: a different application context object triggers a rebuild, while
        // repeated calls from the same app reuse the instance, including one made by init.
        if (instance == null || instance.appContext != appContext) {
            instance = new ChatSdk(appContext, new OkHttpClient());
        }
        return instance;
    }

    /** Builds the chat's objects with the host's HTTP client (one that trusts its chat server). */
    public static synchronized ChatSdk init(Context context, OkHttpClient client) {
        instance = new ChatSdk(context.getApplicationContext(), client);
        return instance;
    }

    private ChatSdk(Context appContext, OkHttpClient client) {
        this.appContext = appContext;
        storage = new SharedStorage(appContext);
        db = new SdkDb(appContext);
        ProfileRepository profile = new ProfileRepository(storage);
        history = new HistoryStore(executors, storage, profile);
        socket = new SocketComponent(appContext, storage, db.agentDao(), history, executors, client);
        // Must be set before the service's onCreate runs, because onCreate copies this static
        // field into its deps.
        JivoWebSocketService.component = socket;
        LiveData<List<ChatAgent>> agents = ChatViewModel.agentsOf(socket.agentRepository);
        chatViewModel = new ChatViewModel(profile, history.getStateFlow(), socket.typingRepository.getState(),
                socket.stateHolder, agents);
        chatViewModel.sdkContext = socket.sdkContext;
        // No config is loaded, so the rating form takes the default settings.
        chatViewModel.followRating(socket.ratingRepository.ratingId, new RateSettings());
        // The view model's sends go through the socket component's repository, whose transmitter
        // the service connects to the open socket.
        chatViewModel.sendMessageRepository = socket.sendMessageRepository;
        // The upload access request goes by the node route, to the files host of the stored settings.
        config.node = (String) storage.filesHost.getValue(storage, SharedStorage.KEYS[5]);
        // The socket component above got the client without these interceptors; newBuilder leaves
        // that client as it was, so only this copy, used for uploads, carries the two
        // interceptors.
        this.client = client.newBuilder().addInterceptor(new UserAgentInterceptor(appContext))
                .addInterceptor(new HostRouteInterceptor(config, socket.networkLogger)).build();
        chatViewModel.uploadRepository = new UploadRepository(appContext, this.client, UPLOAD_ACCESS_URL, moshi,
                executors.networkExecutor(), executors.mainExecutor());
    }
}
