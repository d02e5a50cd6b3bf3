// Stand-in for the data binding compiler's generated long-click listener: passes source id 1 to
// the binding's callback and leaves the long press unconsumed.
package callback;

import android.view.View;

/**
 * Each long press on any view it is set on reaches the callback with SOURCE_ID, so a callback
 * serving both listener kinds can branch on that id.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public static final int SOURCE_ID = 1;
    public final LongClickCallback callback;

    public LongClickListener(LongClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View view) {
        callback.handleCallback(SOURCE_ID);
        // A false result lets the platform go on with its own long-press handling, such as a
        // context menu.
        return false;
    }

    public interface LongClickCallback {
        void handleCallback(int sourceId);
    }
}
