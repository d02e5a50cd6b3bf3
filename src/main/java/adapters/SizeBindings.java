/*
 * Static only: the private constructor blocks instances, and the boxed Long lets a binding pass
 * null.
 */
package adapters;

import android.widget.TextView;

import files.FileSizes;

/**
 * Binding adapter for a file size text; no size gives an empty text.
 */
public final class SizeBindings {
    private SizeBindings() {
    }

    public static void setSize(TextView view, Long size) {
        view.setText(size != null ? FileSizes.format(view.getContext(), size) : "");
    }
}
