/*
 * Declares the executors a state repository such as PaginationPresenter receives: network,
 * main-thread, IO, and named ones on request.
 */
package executors;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
	ExecutorService networkExecutor();

	AppExecutors.MainThreadExecutor mainExecutor();

	ExecutorService ioExecutor();

	ExecutorService createNamedExecutor(String name);
}
