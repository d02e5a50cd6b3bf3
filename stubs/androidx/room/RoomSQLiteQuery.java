package androidx.room;

/**
 * Stand-in for Room's RoomSQLiteQuery (androidx.room): a query text; queries with arguments are not
 * used here.
 */
public final class RoomSQLiteQuery {
    private final String query;

    private RoomSQLiteQuery(String query) {
        this.query = query;
    }

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query);
    }

    public String getSql() {
        return query;
    }

    /** Nothing is pooled here. */
    public void release() {
    }
}
