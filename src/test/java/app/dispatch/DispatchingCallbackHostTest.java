/*
 * Checks that DispatchingCallback, built from an integer kind and a target object, routes each
 * callback interface it implements to that target. Each test builds a callback for one kind, calls
 * the interface method that kind serves (then, execute, handle, onSuccess, apply or onMessage),
 * and asserts the effect on the target. Message-channel kinds reply through a reply callback, so
 * replies are collected in a queue and drained by await with a timeout. The map initializer's
 * static pending result is cleared after every test, so no test inherits another's renderer
 * request.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import cloudmessaging.ProxyData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.googlemaps.GoogleMapInitializer;
import io.flutter.plugins.googlemaps.Messages;
import io.flutter.plugins.pathprovider.PathProviderPlugin;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rollouts.RolloutsRegistration;
import work.PendingWork;

/** DispatchingCallback's kinds other than the timeline, each through its host stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbackHostTest {
    /**
     * Robolectric's application context, used for the location service and to build the map and
     * path plugins.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetRenderer() {
        // The field is static and outlives each initializer, so without this a later test would
        // start with the previous test's pending result.
        GoogleMapInitializer.pendingResult = null;
    }

    /**
     * Waits up to ten seconds for the first reply and fails the test if none arrives; every reply
     * checked here is expected to be a List.
     */
    private static List<?> await(BlockingQueue<Object> replies) throws InterruptedException {
        Object reply = replies.poll(10, TimeUnit.SECONDS);
        assertTrue("no reply", reply != null);
        return (List<?>) reply;
    }

    @Test
    public void taskContinuationCriticalSectionAndRolloutsRunTheirWork() {
        AtomicInteger runs = new AtomicInteger();
        // Kind 3 acts as a task continuation: it runs the Runnable once and returns a successful
        // task whose result is null, whatever the input task held.
        Task<?> next = (Task<?>) new DispatchingCallback(3, (Runnable) runs::incrementAndGet).then(Tasks.forResult("ignored"));
        assertEquals(1, runs.get());
        assertTrue(next.isSuccessful());
        assertNull(next.getResult());

        // Kind 2 executes the wrapped PendingWork and hands its value back unchanged.
        assertEquals("done", new DispatchingCallback(2, new PendingWork(() -> "done")).execute());

        List<Object> subscribers = new ArrayList<>();
        // Kind 4 calls the supplied factory; the created registration adds its name to the
        // subscriber list, and the callback's own null target is never needed.
        new DispatchingCallback(4, null).handle(() -> new RolloutsRegistration(subscribers, "rollouts"));
        assertEquals(Arrays.asList("rollouts"), subscribers);
    }

    @Test
    public void onSuccessHandsLocationsAndAppliesNonNullProxyData() {
        LocationReceiver receiver = new LocationReceiver();
        Location location = new Location("gps");
        // Kind 0 hands over the very Location object, not a copy, as assertSame shows.
        new DispatchingCallback(0, receiver).onSuccess(location);
        assertSame(location, receiver.lastLocation);

        FirebaseMessaging messaging = new FirebaseMessaging();
        DispatchingCallback proxy = new DispatchingCallback(1, messaging);
        // A null ProxyData is ignored, so no settings are applied.
        proxy.onSuccess(null);
        assertNull(messaging.appliedSettings);
        Bundle settings = new Bundle();
        settings.putBoolean("proxy_notifications", true);
        // Non-null ProxyData has its bundle applied to the messaging target.
        proxy.onSuccess(new ProxyData(settings));
        assertTrue(messaging.appliedSettings.getBoolean("proxy_notifications"));
    }

    @Test
    public void defaultApplyAsksTheLocationManager() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = new Location(LocationManager.NETWORK_PROVIDER);
        last.setLatitude(55.75);
        // The shadow plants a last known location for the network provider.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, last);
        // Kind 1 also implements apply: it asks the given manager for the location of the reader's
        // provider.
        Object found = new DispatchingCallback(1,
                new io.appmetrica.analytics.location.impl.LastKnownLocationReader(LocationManager.NETWORK_PROVIDER)).apply(manager);
        // 55.75 round-trips exactly, so a delta of zero is safe here.
        assertEquals(55.75, ((Location) found).getLatitude(), 0.0);
    }

    @Test
    public void initializeAppRepliesWithTheConfiguredAppOnceThePoolIsDone() throws Exception {
        FlutterFirebaseCorePlugin plugin = new FlutterFirebaseCorePlugin();
        GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options = new GeneratedAndroidFirebaseCore.PigeonFirebaseOptions("key", "1:app", "project");
        BlockingQueue<Object> replies = new ArrayBlockingQueue<>(1);
        // Kind 8 reads the message as a name followed by options, and the reply may come from
        // another thread, so it is awaited through the queue.
        new DispatchingCallback(8, plugin).onMessage(new ArrayList<>(Arrays.asList("secondary", options)), replies::add);
        // The first reply element is a map naming the app and carrying the very options object
        // passed in, which the plugin also records under that name.
        Map<?, ?> app = (Map<?, ?>) await(replies).get(0);
        assertEquals("secondary", app.get("name"));
        assertSame(options, app.get("options"));
        assertSame(options, plugin.apps.get("secondary"));
    }

    @Test
    public void rendererIsInitializedOnceWithTheRequestedType() throws Exception {
        // Capacity two suffices because each reply is taken before the next request is sent.
        BlockingQueue<Object> replies = new ArrayBlockingQueue<>(2);
        GoogleMapInitializer initializer = new GoogleMapInitializer(context);
        DispatchingCallback callback = new DispatchingCallback(9, initializer);
        // Kind 9 initializes the map renderer with the requested type and replies with the type in
        // effect.
        callback.onMessage(new ArrayList<>(Arrays.asList(Messages.PlatformRendererType.LEGACY)), replies::add);
        assertEquals(Arrays.asList(Messages.PlatformRendererType.LEGACY), await(replies));
        assertTrue(initializer.initialized);

        callback.onMessage(new ArrayList<>(Arrays.asList(Messages.PlatformRendererType.LATEST)), replies::add);
        // A second request on the same initializer gets an error list of code, message and null
        // details instead of a type.
        assertEquals(Arrays.asList("Renderer already initialized", "Renderer initialization called multiple times", null),
                await(replies));

        // A null request on a fresh initializer yields LATEST, so null selects that type.
        new DispatchingCallback(9, new GoogleMapInitializer(context))
                .onMessage(new ArrayList<>(Arrays.asList((Object) null)), replies::add);
        assertEquals(Arrays.asList(Messages.PlatformRendererType.LATEST), await(replies));
    }

    @Test
    public void pathProviderRepliesWithTheExistingExternalCacheDirs() throws Exception {
        BlockingQueue<Object> replies = new ArrayBlockingQueue<>(1);
        // Kind 10 ignores the message, hence null, and replies with the external cache directory
        // paths.
        new DispatchingCallback(10, new PathProviderPlugin(context)).onMessage(null, replies::add);
        List<String> expected = new ArrayList<>();
        for (File dir : context.getExternalCacheDirs()) {
            // getExternalCacheDirs may hold null for storage that is unavailable; such entries are
            // left out.
            if (dir != null) {
                expected.add(dir.getAbsolutePath());
            }
        }
        // Keeps the check from passing on two empty lists.
        assertTrue(!expected.isEmpty());
        // The reply holds the whole path list as its single element.
        assertEquals(Arrays.asList(expected), await(replies));
    }
}
