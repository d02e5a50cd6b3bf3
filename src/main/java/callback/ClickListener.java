// Stand-in for the data binding compiler's generated click listener
// (androidx.databinding's OnClickListener): passes its source id to the binding's callback.
package callback;

import android.view.View;

/**
 * Forwards each click as its fixed sourceId, so one callback can serve several views and tell them
 * apart by id.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; only sourceId reaches the callback.
        callback.handleCallback(sourceId);
    }

    public interface ClickCallback {
        void handleCallback(int sourceId);
    }
}
