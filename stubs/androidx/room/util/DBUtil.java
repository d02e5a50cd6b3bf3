package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Stand-in for Room's DBUtil (androidx.room.util): query runs the query on the database.
 */
public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(RoomDatabase db, RoomSQLiteQuery sqLiteQuery, boolean maybeCopy, CancellationSignal signal) {
        // maybeCopy and signal are ignored, unlike the library.
        return db.query(sqLiteQuery.getSql(), null);
    }
}
