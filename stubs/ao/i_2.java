package ao;

import android.database.Cursor;

/**
 * Stand-in for Room's DBUtil.query (short name ao.i_2.O0): runs the query on the database.
 */
public final class i_2 {
    private i_2() {
    }

    public static Cursor O0(f2.r_2 database, f2.t_2 query) {
        return database.database().rawQuery(query.sql, null);
    }
}
