// Stand-in for AppCompat's PopupMenu (androidx.appcompat.widget), whose AAR carries resources
// Debian's aapt cannot merge: the framework PopupMenu does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

/**
 * Subclasses the framework PopupMenu, so its listener types are the framework's nested ones; the
 * library class extends Object and declares its own.
 */
public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
