package com.fensanix.sdk;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fensanix.sdk.ui.chat.ChatViewModel;
import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.List;

import agents.ChatAgent;
import app.connection.StateHolder;
import app.connection.StateHolderProvider;
import app.history.HistoryStore;
import config.SdkConfig;
import executors.AppExecutors;
import executors.ExecutorProvider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import prefs.SharedStorage;
import profile.ProfileRepository;
import typing.TypingRepository;
import upload.UploadRepository;

/**
 * The chat's objects, built once for the app through the SDK's factories and providers.
 */
public final class ChatSdk {
    private static ChatSdk instance;

    public final Context appContext;
    public final AppExecutors executors = new AppExecutors();
    public final SdkConfig config = new SdkConfig();
    public final SharedStorage storage;
    public final StateHolder connection;
    public final TypingRepository typing;
    public final HistoryStore history;
    public final OkHttpClient client = new OkHttpClient();
    public final Moshi moshi = new Moshi.Builder().build();
    public final MutableLiveData<List<ChatAgent>> agents = new MutableLiveData<>(Collections.emptyList());
    public final ChatViewModel chatViewModel;

    /** The app's chat objects, built on first use. */
    public static synchronized ChatSdk get(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new ChatSdk(appContext);
        }
        return instance;
    }

    private ChatSdk(Context appContext) {
        this.appContext = appContext;
        rk.a_2<ExecutorProvider> executorProvider = () -> executors;
        storage = new SharedStorage(appContext);
        connection = (StateHolder) StateHolderProvider.InstanceHolder.INSTANCE.get();
        typing = new typing.TypingRepositoryImpl(executors);
        ProfileRepository profile = new ProfileRepository(storage);
        history = new HistoryStore(executors, storage, profile);
        chatViewModel = new ChatViewModel(profile, history.getStateFlow(), typing.getState(), connection, agents);
        chatViewModel.sdkContext = this;
        chatViewModel.uploadRepository = new UploadRepository(appContext, client,
                HttpUrl.get("https://files.chat.example/upload/access"), moshi,
                executors.networkExecutor(), executors.mainExecutor());
    }
}
