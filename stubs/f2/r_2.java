package f2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for Room's RoomDatabase (short name f2.r_2): forwards the transaction calls to the
 * android.database.sqlite database of the helper the subclass gives.
 */
public abstract class r_2 {
    public final SQLiteOpenHelper openHelper;

    protected r_2(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public final SQLiteDatabase database() {
        return openHelper.getWritableDatabase();
    }

    /** assertNotSuspendingTransaction: no suspending transactions exist here, so nothing to check. */
    public final void b() {
    }

    /** beginTransaction */
    public final void c() {
        database().beginTransaction();
    }

    /** setTransactionSuccessful */
    public final void q() {
        database().setTransactionSuccessful();
    }

    /** endTransaction */
    public final void g() {
        database().endTransaction();
    }
}
