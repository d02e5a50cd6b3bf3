package androidx.room.util;

import android.database.Cursor;

/**
 * Stand-in for Room's CursorUtil (androidx.room.util).
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor c, String name) {
        // There is no retry with a backtick-quoted name, unlike the library.
        return c.getColumnIndexOrThrow(name);
    }
}
