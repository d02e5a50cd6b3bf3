package f2;

/**
 * Stand-in for Room's RoomSQLiteQuery (short name f2.t_2): a query text with its argument count.
 */
public final class t_2 {
    public final String sql;
    public final int argCount;

    private t_2(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
    }

    /** acquire(sql, argCount) */
    public static t_2 c(int argCount, String sql) {
        return new t_2(sql, argCount);
    }

    /** release: nothing is pooled here. */
    public final void f() {
    }
}
