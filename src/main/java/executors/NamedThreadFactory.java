package executors;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
	public final String threadName;

	@Override
	public final Thread newThread(Runnable runnable) {
		String str = threadName;
		Intrinsics.checkNotNullParameter(str, "$name");
		// Every thread made here gets a name from threadName alone, with no counter.
		return new Thread(runnable, "Repository-Thread-" + str);
	}

	public NamedThreadFactory(String str) {
		this.threadName = str;
	}
}
