/*
 * Creates threads named "Repository-Thread-" followed by the given name, so every thread from one
 * factory carries the same name. A null name fails the check when the first thread is created.
 */
package executors;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
	public final String threadName;

	@Override
	public final Thread newThread(Runnable runnable) {
		String name = threadName;
		Intrinsics.checkNotNullParameter(name, "$name");
		return new Thread(runnable, "Repository-Thread-" + name);
	}

	public NamedThreadFactory(String name) {
		this.threadName = name;
	}
}
