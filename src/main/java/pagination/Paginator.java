/*
 * Paging operations PaginationPresenter offers: reading state, loading the next page, clearing and
 * resuming.
 */
package pagination;

public interface Paginator {
	void setLoading(boolean value);

	void clear();

	PaginationState getState();

	void loadNextPage();

	void resumeOnWorker();
}
