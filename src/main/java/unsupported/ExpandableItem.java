/*
 * Wraps the text in a LiveData set once at construction, exposed with the read-only type so
 * callers only observe it.
 */
package unsupported;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * A message the SDK cannot show: its text, for the unsupported-message description.
 */
public final class ExpandableItem {
    public final LiveData<String> message;

    public ExpandableItem(String text) {
        this.message = new MutableLiveData<>(text);
    }
}
