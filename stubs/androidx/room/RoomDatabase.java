package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for Room's RoomDatabase (androidx.room): forwards the transaction calls, queries and
 * statements to the android.database.sqlite database of the helper the subclass gives.
 */
public abstract class RoomDatabase {
    private final SQLiteOpenHelper openHelper;

    protected RoomDatabase(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    private SQLiteDatabase database() {
        return openHelper.getWritableDatabase();
    }

    /** No suspending transactions exist here, so nothing to check. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        // No main-thread check is made, unlike the library.
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public void endTransaction() {
        database().endTransaction();
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(database().compileStatement(sql));
    }

    public Cursor query(String query, Object[] args) {
        // args is ignored and null is passed, so placeholders stay unbound; the library binds the
        // arguments.
        return database().rawQuery(query, null);
    }

    public void close() {
        openHelper.close();
    }
}
