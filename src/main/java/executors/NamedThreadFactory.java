package executors;

import androidx.appcompat.widget.n1_2;

import gl.Intrinsics;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
	public final String threadName;

	@Override
	public final Thread newThread(Runnable runnable) {
		String str = threadName;
		Intrinsics.f(str, "$name");
		// Every thread made here gets a name from threadName alone, with no counter.
		return new Thread(runnable, n1_2.k("Repository-Thread-", str));
	}

	public NamedThreadFactory(String str) {
		this.threadName = str;
	}
}
