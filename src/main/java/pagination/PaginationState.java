/*
 * Immutable pair of paging flags: whether a load is running and whether another page exists.
 * equals and hashCode cover both flags, so two states with the same flags compare equal.
 */
package pagination;

public final class PaginationState {
	public final boolean loading;
	public final boolean hasNextPage;

	public PaginationState() {
		this(false, false);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("PaginationState(loading=");
		sb.append(loading);
		sb.append(", hasNextPage=");
		return sb.append(hasNextPage).append(')').toString();
	}

	public PaginationState(boolean loading, boolean hasNextPage) {
		this.loading = loading;
		this.hasNextPage = hasNextPage;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PaginationState)) {
			return false;
		}
		PaginationState state = (PaginationState) obj;
		if (loading != state.loading) {
			return false;
		}
		return hasNextPage == state.hasNextPage;
	}

	@Override
	public final int hashCode() {
		// Uses the same values as Boolean.hashCode, 1231 for true and 1237 for false; for example
		// (false, true) gives 31*1237+1231 = 39578.
		return 31 * (loading ? 1231 : 1237) + (hasNextPage ? 1231 : 1237);
	}
}
