/*
 * Names every thread it creates "IO-Thread"; AppExecutors uses it for its single IO executor.
 */
package executors;

import java.util.concurrent.ThreadFactory;

public final class IoThreadFactory implements ThreadFactory {
	@Override
	public final Thread newThread(Runnable runnable) {
		return new Thread(runnable, "IO-Thread");
	}
}
