/*
 * Creates network threads inside the owning AppExecutors' "Network" thread group. Each is named
 * "NetworkThread-" plus the next value of the shared static counter, so the first is
 * "NetworkThread-1" and numbers stay unique across all factories.
 */
package executors;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkThreadFactory implements ThreadFactory {
	public final AppExecutors owner;

	@Override
	public final Thread newThread(Runnable runnable) {
		AppExecutors appExecutors = owner;
		Intrinsics.checkNotNullParameter(appExecutors, "this$0");
		return new Thread(appExecutors.threadGroup, runnable, "NetworkThread-" + AppExecutors.threadCounter.incrementAndGet());
	}

	public NetworkThreadFactory(AppExecutors appExecutors) {
		this.owner = appExecutors;
	}
}
