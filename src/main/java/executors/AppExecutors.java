/*
 * Supplies the app's executors. They are a main-thread executor that posts to the main looper, one
 * IO thread, a fixed pool of three network threads in the "Network" thread group, and a new
 * single-thread executor for each createNamedExecutor call. The shared executors are built once in
 * the constructor and returned by the accessors, so every caller of one instance shares those
 * threads.
 */
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class AppExecutors implements ExecutorProvider {
	/**
	 * Static, so network thread numbers keep rising across every AppExecutors instance and are
	 * never reused.
	 */
	public static final AtomicInteger threadCounter = new AtomicInteger(0);
	public final ThreadGroup threadGroup = new ThreadGroup("Network");
	public final MainThreadExecutor mainExecutorImpl = new MainThreadExecutor();
	public final ExecutorService ioExecutorImpl;
	public final ExecutorService networkExecutorImpl;

	public AppExecutors() {
		ExecutorService ioExecutor = Executors.newSingleThreadExecutor(new IoThreadFactory());
		Intrinsics.checkNotNullExpressionValue(ioExecutor, "newSingleThreadExecutor(...)");
		ioExecutorImpl = ioExecutor;
		// At most three network tasks run at once; further tasks wait in the pool's queue.
		ExecutorService networkExecutor = Executors.newFixedThreadPool(3, new NetworkThreadFactory(this));
		Intrinsics.checkNotNullExpressionValue(networkExecutor, "newFixedThreadPool(...)");
		networkExecutorImpl = networkExecutor;
	}

	@Override
	public final ExecutorService networkExecutor() {
		return networkExecutorImpl;
	}

	@Override
	public final MainThreadExecutor mainExecutor() {
		return mainExecutorImpl;
	}

	@Override
	public final ExecutorService ioExecutor() {
		return ioExecutorImpl;
	}

	@Override
	public final ExecutorService createNamedExecutor(String name) {
		// Each call builds a new executor with its own thread, and nothing in this class keeps or
		// shuts it down.
		ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
		Intrinsics.checkNotNullExpressionValue(singleThreadExecutor, "newSingleThreadExecutor(...)");
		return singleThreadExecutor;
	}

	public static final class MainThreadExecutor implements Executor {
		public final Handler handler = new Handler(Looper.getMainLooper());

		@Override
		public final void execute(Runnable runnable) {
			Intrinsics.checkNotNullParameter(runnable, "command");
			// post always queues the runnable on the main thread's message queue, even when
			// execute is called from the main thread, so it never runs inline.
			handler.post(runnable);
		}
	}
}
