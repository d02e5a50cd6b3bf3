package t5;

import android.database.Cursor;

/**
 * Stand-in for Room's CursorUtil.getColumnIndexOrThrow (short name t5.a_2.m).
 */
public final class a_2 {
    private a_2() {
    }

    public static int m(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
