package j2;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for SupportSQLiteStatement (short name j2.f_2): forwards to an Android SQLiteStatement.
 */
public final class f_2 {
    public final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public final void E(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindNull */
    public final void b0(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public final void o(int index, String value) {
        statement.bindString(index, value);
    }

    /** executeUpdateDelete */
    public final int q() {
        return statement.executeUpdateDelete();
    }
}
