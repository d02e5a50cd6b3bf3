package executors;

import androidx.appcompat.widget.n1_2;

import gl.Intrinsics;

import java.util.concurrent.ThreadFactory;

public final class NetworkThreadFactory implements ThreadFactory {
	public final AppExecutors owner;

	@Override
	public final Thread newThread(Runnable runnable) {
		AppExecutors appExecutors = owner;
		Intrinsics.f(appExecutors, "this$0");
		// The counter is static, so numbers keep rising across AppExecutors instances and when
		// pool threads are replaced.
		int incrementAndGet = AppExecutors.threadCounter.incrementAndGet();
		return new Thread(appExecutors.threadGroup, runnable, n1_2.h("NetworkThread-", incrementAndGet));
	}

	public NetworkThreadFactory(AppExecutors appExecutors) {
		this.owner = appExecutors;
	}
}
