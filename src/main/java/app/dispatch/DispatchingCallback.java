/*
 * Adapts one object to several unrelated callback interfaces: chat timeline building, location
 * reading, Flutter plugin message channels, task continuations, deferred Firebase handlers and
 * success listeners. The constructor stores a branch number and a target. Each callback method
 * casts the target to the type its branch needs and forwards the call. The largest branch turns a
 * chat state into a flat display list. It merges every kind of timeline entry into one key-sorted
 * map, then walks that map, buffering consecutive sender entries into groups and emitting events,
 * notices and prompts as standalone items. The Flutter branches decode a positional argument list,
 * call into a plugin and answer through the channel reply.
 */
package app.dispatch;

import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import agents.AgentStatus;
import agents.ChatAgent;

import analytics.DeliverySettings;

import androidx.arch.core.util.Function;

import callbacks.CallbackRegistry;

import app.history.FunctionComparator;
import app.history.HistoryStore;

import com.fensanix.sdk.ui.chat.ChatViewModel;

import cloudmessaging.ProxyData;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.maps.MapsInitializer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.messaging.FirebaseMessaging;
import com.fensanix.sdk.model.pojo.message.ClientMessage;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import com.google.firebase.inject.Deferred;
import javax.inject.Provider;

import events.EventItem;

import events.ChatEvents;

import history.HistoryMessage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.LastKnownLocationReader;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.firebase.core.PluginRunnable;
import io.flutter.plugins.firebase.core.ReplyCallback;
import io.flutter.plugins.googlemaps.GoogleMapInitializer;
import io.flutter.plugins.googlemaps.InitializerResult;
import io.flutter.plugins.googlemaps.Messages;
import io.flutter.plugins.pathprovider.PathProviderPlugin;

import markers.MarkerItem;

import notices.NoticeItem;

import common.TextUtils;

import prompt.Prompt;
import prompt.PromptState;

import rollouts.RolloutsRegistration;

import timeline.AgentMessageEntry;
import timeline.ChatItem;
import timeline.ClientMessageEntry;
import timeline.EntryStatus;
import timeline.EventEntry;
import timeline.OutgoingMessageEntry;
import timeline.PromptEntry;
import timeline.SenderEntry;
import timeline.SystemMessageEntry;
import timeline.TimelineEntry;
import timeline.TypingEntry;
import timeline.UploadEntry;

import typing.PeerTyping;

import upload.ImageMessageContent;

import work.PendingWork;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One object serves many callback interfaces, and kind picks the branch inside apply,
 * onMessage and onSuccess. The other methods ignore kind and simply cast target, so target's
 * type must match whichever interface the caller invokes.
 */
public final class DispatchingCallback
        implements OnSuccessListener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation,
        Function, FunctionWithThrowable, CallbackRegistry.Callback, BasicMessageChannel.MessageHandler {

    /**
     * The same number means different things in different methods. For example, 5 builds the chat
     * list in apply, but in onMessage it falls to the path-provider default branch. Any unhandled
     * value takes the method's default branch.
     */
    public final int kind;
    /**
     * Never type-checked at construction. A target of the wrong type throws ClassCastException at
     * the first cast in the invoked method.
     */
    public final Object target;

    /**
     * Accepts any pairing of kind and target; mismatches surface only when a callback fires.
     */
    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Critical-section entry point: ignores kind and returns whatever the pending work produces,
     * unchanged.
     */
    @Override
    public final Object execute() {
        return ((PendingWork) this.target).perform();
    }

    /**
     * Kind 5 maps a chat state to display items; every other kind reads the last known location
     * with obj as the LocationManager.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 5: {
                ChatViewModel this$0 = (ChatViewModel) this.target;
                ChatViewModel.ChatState chatState = (ChatViewModel.ChatState) obj;
                // Both checks throw immediately on a null view model or a null state, before any
                // list is built.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNull(chatState);
                // With a blank client id, no timeline is built and the method returns only the
                // loading marker or an empty list.
                if (!StringsKt.isBlank(chatState.clientId)) {
                    // Buffer for the current run of consecutive sender entries; itemCount is only
                    // a capacity hint.
                    ArrayList chatItems = new ArrayList<>(chatState.itemCount());
                    // Entries are ordered by their long key through FunctionComparator, so the
                    // order of the add loops below does not decide display order. Only the keys
                    // do.
                    TreeMap timelineItems = new TreeMap<>(new FunctionComparator(HistoryStore.LongComparator.INSTANCE));
                    // A history message counts as from an agent when its from field parses as a
                    // long and differs from the client id. For example, with client id "abc", from
                    // "42" gives an agent entry, while "abc" and "bot" give client entries.
                    for (HistoryMessage historyMessage : chatState.history.messages) {
                        if (StringsKt.toLongOrNull(historyMessage.from) != null
                                && !Intrinsics.areEqual(historyMessage.from, chatState.clientId)) {
                            // The flag is true only for messages whose timestamp is at least that
                            // of the last history message. For timestamps 10, 20 and 30, only the
                            // message at 30 gets true.
                            HistoryMessage lastMessage = CollectionsKt.lastOrNull(chatState.history.messages);
                            ChatViewModel.addEntry(timelineItems, historyMessage.timestamp, new AgentMessageEntry(historyMessage,
                                    EntryStatus.Plain.INSTANCE,
                                    historyMessage.timestamp >= (lastMessage != null ? lastMessage.timestamp : 0L)));
                        } else {
                            ChatViewModel.addEntry(timelineItems, historyMessage.timestamp,
                                    new ClientMessageEntry(historyMessage, EntryStatus.Plain.INSTANCE));
                        }
                    }
                    // Messages still being sent are keyed by their own timestamps, so they sort
                    // among history entries.
                    for (ClientMessage clientMessage : chatState.sending.messages) {
                        ChatViewModel.addEntry(timelineItems, clientMessage.timestamp,
                                new OutgoingMessageEntry(clientMessage, EntryStatus.Plain.INSTANCE));
                    }
                    for (ChatEvents.Event event : chatState.events) {
                        ChatViewModel.addEntry(timelineItems, event.time, new EventEntry(event.code, event.text));
                    }
                    // Uploads are keyed by the upload time from each value; the map's string keys
                    // are not used for ordering.
                    for (Map.Entry<String, ImageMessageContent> upload : chatState.uploads.items.entrySet()) {
                        ChatViewModel.addEntry(timelineItems, upload.getValue().time,
                                new UploadEntry(upload.getValue(), EntryStatus.Plain.INSTANCE));
                    }
                    // A pending message, if present, becomes another outgoing entry at its
                    // timestamp.
                    ClientMessage pendingMessage = chatState.pending.message;
                    if (pendingMessage != null) {
                        ChatViewModel.addEntry(timelineItems, pendingMessage.timestamp,
                                new OutgoingMessageEntry(pendingMessage, EntryStatus.Plain.INSTANCE));
                    }
                    PeerTyping peerTyping = chatState.typing;
                    // A typing entry is added only while the session is disconnected and someone
                    // is currently typing. If the newest history message has timestamp 500, the
                    // entry gets key 501.
                    if (!this$0.session.isConnected() && peerTyping.current != null) {
                        // Placed right after the newest history message, or at the typing time when there is none.
                        HistoryMessage newestMessage = CollectionsKt.lastOrNull(chatState.history.messages);
                        ChatViewModel.addEntry(timelineItems,
                                newestMessage != null ? newestMessage.timestamp + 1L : peerTyping.current.time,
                                new TypingEntry(peerTyping));
                    }
                    // System messages have no time field here; the key is the second part of the
                    // pair that splitTimestamp returns for the message id.
                    for (SocketMessage socketMessage : chatState.system.messages) {
                        ChatViewModel.addEntry(timelineItems,
                                ((Number) TextUtils.splitTimestamp(socketMessage.id).getSecond()).longValue(),
                                new SystemMessageEntry(socketMessage));
                    }
                    Prompt prompt = chatState.prompt;
                    // Any prompt state other than Hidden is placed at the prompt's time.
                    if (!(prompt.state instanceof PromptState.Hidden)) {
                        ChatViewModel.addEntry(timelineItems, prompt.time, new PromptEntry(prompt));
                    }
                    // Output list. chatItems feeds into it through flushGroup, and standalone
                    // items are appended directly.
                    ArrayList list = new ArrayList<>(chatState.itemCount());
                    Iterable values = timelineItems.values();
                    Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                    // Iteration follows the map's key order, so output order matches timeline
                    // time.
                    for (TimelineEntry entry : (Iterable<TimelineEntry>) values) {
                        // The cast holds because only SenderEntry values are ever added to
                        // chatItems.
                        SenderEntry previous = (SenderEntry) CollectionsKt.lastOrNull(chatItems);
                        if (entry instanceof SenderEntry) {
                            SenderEntry senderEntry = (SenderEntry) entry;
                            // A blank sender is treated as the client, so the client's own
                            // messages stay in one group.
                            String nameOrDefault = StringsKt.isBlank(senderEntry.getSender()) ? chatState.clientId
                                    : senderEntry.getSender();
                            // With no buffered entry, or a blank previous sender, the comparison
                            // name is the client id. For example, previous sender "7" followed by
                            // a blank sender gives "abc" against "7", so the group is flushed.
                            String name = (previous != null ? previous.getSender() : null) == null
                                    || StringsKt.isBlank(previous != null ? previous.getSender() : null)
                                            ? chatState.clientId
                                            : previous != null ? previous.getSender() : null;
                            // A new sender closes the current group of consecutive messages.
                            if (name != null && !Intrinsics.areEqual(nameOrDefault, name)) {
                                ChatViewModel.flushGroup(chatState.clientId, chatItems, list);
                            }
                            chatItems.add(entry);
                        } else if (entry instanceof EventEntry) {
                            // Each standalone item first flushes the buffered group, so no group
                            // spans across an event, notice or prompt.
                            ChatViewModel.flushGroup(chatState.clientId, chatItems, list);
                            Intrinsics.checkNotNull(entry);
                            list.add(new EventItem((EventEntry) entry));
                        } else if (entry instanceof TypingEntry) {
                            ChatViewModel.flushGroup(chatState.clientId, chatItems, list);
                            Intrinsics.checkNotNull(entry);
                            list.add(new NoticeItem((TypingEntry) entry));
                        } else if (entry instanceof SystemMessageEntry) {
                            ChatViewModel.flushGroup(chatState.clientId, chatItems, list);
                            Intrinsics.checkNotNull(entry);
                            list.add(new NoticeItem((SystemMessageEntry) entry));
                        } else if (entry instanceof PromptEntry) {
                            ChatViewModel.flushGroup(chatState.clientId, chatItems, list);
                            Intrinsics.checkNotNull(entry);
                            list.add(new EventItem((PromptEntry) entry));
                        }
                    }
                    // Flushes the trailing group; without this, sender entries after the last
                    // standalone item would never reach the list.
                    if (!chatItems.isEmpty()) {
                        ChatViewModel.flushGroup(chatState.clientId, chatItems, list);
                    }
                    // The front marker is considered only after history has loaded, while
                    // connected, and when the list is non-empty, which makes the first call below
                    // valid.
                    if (chatState.historyLoaded && this$0.session.isConnected() && !list.isEmpty()) {
                        // A null agent list is treated as empty, which counts as having no online
                        // agent.
                        List agents = this$0.agents.getValue();
                        if (agents == null) {
                            agents = EmptyList.INSTANCE;
                        }
                        boolean hasOnlineAgent = false;
                        // Stops at the first agent whose status is Online; the status of the rest
                        // is irrelevant.
                        if (!agents.isEmpty()) {
                            Iterator it = agents.iterator();
                            while (it.hasNext()) {
                                if (Intrinsics.areEqual(((ChatAgent) it.next()).status, AgentStatus.Online.INSTANCE)) {
                                    hasOnlineAgent = true;
                                    break;
                                }
                            }
                        }
                        if (!hasOnlineAgent) {
                            // Only the first item's entry is inspected; later items never affect
                            // the marker.
                            TimelineEntry firstEntry = ((ChatItem) CollectionsKt.first(list)).entry;
                            if ((firstEntry instanceof ClientMessageEntry)
                                    && (Intrinsics.areEqual(((ClientMessageEntry) firstEntry).message.status,
                                            com.fensanix.sdk.model.pojo.message.MessageStatus.Delivered.INSTANCE)
                                            || Intrinsics.areEqual(((ClientMessageEntry) firstEntry).message.status,
                                                    com.fensanix.sdk.model.pojo.message.MessageStatus.Seen.INSTANCE))) {
                                // Example: all agents offline and the first item holds a client
                                // message marked Seen, so marker 1 is inserted at index 0.
                                list.add(0, new MarkerItem(1));
                            }
                        }
                    }
                    // Appended last, so it follows every timeline item and any marker 1 at the
                    // front.
                    if (chatState.loading) {
                        list.add(new MarkerItem(2));
                    }
                    return list;
                }
                // Same loading marker as the full path, as a single-item list.
                if (chatState.loading) {
                    return CollectionsKt.listOf(new MarkerItem(2));
                }
                List emptyList = Collections.emptyList();
                Intrinsics.checkNotNull(emptyList);
                return emptyList;
            }
            default:
                // Reached for every kind other than 5; obj must be a LocationManager.
                return LastKnownLocationReader.readLastKnownLocation((LastKnownLocationReader) this.target,
                        (LocationManager) obj);
        }
    }

    /**
     * Ignores the incoming task and its result. It runs the Runnable synchronously and returns an
     * already-completed task with a null result. An exception from run propagates out of then.
     */
    @Override
    public final Object then(Task task) {
        ((Runnable) this.target).run();
        return Tasks.forResult(null);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Default renderer code; only the maps branch reads or changes it.
        int renderer = 1;
        switch (this.kind) {
            case 8: {
                GeneratedAndroidFirebaseCore.FirebaseCoreHostApi hostApi = (GeneratedAndroidFirebaseCore.FirebaseCoreHostApi) this.target;
                ArrayList<Object> wrapped = new ArrayList<>();
                // Positional arguments: index 0 is the app name and index 1 is the options. A
                // shorter list throws IndexOutOfBoundsException before any work starts.
                ArrayList arguments = (ArrayList) obj;
                String appName = (String) arguments.get(0);
                GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options = (GeneratedAndroidFirebaseCore.PigeonFirebaseOptions) arguments.get(1);
                ReplyCallback callback = new ReplyCallback(wrapped, reply);
                FlutterFirebaseCorePlugin plugin = (FlutterFirebaseCorePlugin) hostApi;
                plugin.getClass();
                TaskCompletionSource completionSource = new TaskCompletionSource<>();
                // Initialization runs on the shared cached pool, so this method returns before it
                // finishes. The reply is tied to the completion source through listenToResponse.
                FlutterFirebasePlugin.cachedThreadPool
                        .execute(new PluginRunnable(plugin, options, appName, completionSource, 1));
                FlutterFirebaseCorePlugin.listenToResponse(completionSource, callback);
                return;
            }
            case 9: {
                Messages.MapsInitializerApi initializerApi = (Messages.MapsInitializerApi) this.target;
                ArrayList<Object> wrapped = new ArrayList<>();
                Messages.PlatformRendererType rendererType = (Messages.PlatformRendererType) ((ArrayList) obj).get(0);
                InitializerResult result = new InitializerResult(wrapped, reply);
                GoogleMapInitializer initializer = (GoogleMapInitializer) initializerApi;
                // Both the instance flag and the static pending result are checked. A second call
                // made while the first is still initializing is also rejected.
                if (initializer.initialized || GoogleMapInitializer.pendingResult != null) {
                    result.error(new Messages.FlutterError("Renderer already initialized",
                            "Renderer initialization called multiple times", null));
                    return;
                }
                // Stored before initialize is called, so a repeat call arriving during
                // initialization hits the guard above.
                GoogleMapInitializer.pendingResult = result;
                // Renderer codes: first enum constant -> 1, second -> 2, anything else or none -> 0.
                if (rendererType != null) {
                    int ordinal = rendererType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            renderer = 2;
                        } else {
                            renderer = 0;
                        }
                    }
                } else {
                    renderer = 0;
                }
                // The initializer itself is passed as the listener that receives the result of
                // MapsInitializer.initialize.
                MapsInitializer.initialize(initializer.context, renderer, initializer);
                return;
            }
            // Reply shape: a list whose index 0 holds the absolute paths of the external cache
            // directories.
            default: {
                io.flutter.plugins.pathprovider.Messages.PathProviderApi pathProviderApi =
                        (io.flutter.plugins.pathprovider.Messages.PathProviderApi) this.target;
                ArrayList<Object> wrapped = new ArrayList<>();
                try {
                    PathProviderPlugin plugin = (PathProviderPlugin) pathProviderApi;
                    plugin.getClass();
                    ArrayList cacheDirs = new ArrayList();
                    // Android may return null entries for storage that is currently unavailable;
                    // these are skipped rather than failing the call.
                    for (File file : plugin.context.getExternalCacheDirs()) {
                        if (file != null) {
                            cacheDirs.add(file.getAbsolutePath());
                        }
                    }
                    wrapped.add(0, cacheDirs);
                } catch (Throwable th) {
                    // Any failure replaces the whole reply with the wrapped error, so the caller
                    // still receives exactly one reply.
                    wrapped = io.flutter.plugins.pathprovider.Messages.wrapError(th);
                }
                reply.reply(wrapped);
                return;
            }
        }
    }

    /**
     * Ignores kind. It registers the rollouts subscriber obtained from the provider, then logs at
     * debug level.
     */
    @Override
    public final void handle(Provider provider) {
        ((RolloutsRegistration) provider.get()).register();
        // The message is written only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            // Kind 0 forwards the result as a Location; every other kind treats it as proxy data.
            case 0:
                ((LocationReceiver) this.target).onLocation((Location) obj);
                return;
            default: {
                FirebaseMessaging this$0 = (FirebaseMessaging) this.target;
                ProxyData proxyData = (ProxyData) obj;
                this$0.getClass();
                // Null proxy data is ignored. Otherwise the settings are updated from the payload
                // first, and only then is applyDeliverySettings called.
                if (proxyData != null) {
                    DeliverySettings.update(proxyData.payload);
                    this$0.applyDeliverySettings();
                }
                return;
            }
        }
    }
}
