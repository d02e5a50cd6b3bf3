/*
 * Copies text to the system clipboard as a plain-text clip with a null label, replacing the
 * current clip. It returns false, without touching the clipboard, when the text is null or empty
 * or the clipboard service is unavailable.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the clipboard; returns whether anything was copied.
 */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static boolean copyToClipboard(Context context, String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }
}
