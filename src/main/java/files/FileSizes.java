/*
 * Delegates to the platform formatter, whose units and decimal separator follow the context's
 * locale.
 */
package files;

import android.content.Context;
import android.text.format.Formatter;

/**
 * File sizes as the user reads them ("1.5 kB").
 */
public final class FileSizes {
    private FileSizes() {
    }

    public static String format(Context context, long bytes) {
        return Formatter.formatShortFileSize(context, bytes);
    }
}
