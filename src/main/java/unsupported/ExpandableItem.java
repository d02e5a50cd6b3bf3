package unsupported;

import v1.t_2;

/**
 * A message the SDK cannot show: its text, for the unsupported-message description.
 */
public final class ExpandableItem {
    public final t_2<String> message;

    public ExpandableItem(String text) {
        this.message = new t_2<>(text);
    }
}
