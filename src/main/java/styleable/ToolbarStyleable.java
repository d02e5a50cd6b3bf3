package styleable;

import ru.nopreset.sauri.R;

/**
 * The chat toolbar's style attributes in index order: 0 hide logo, 1 logo, 2 subtitle, 3 title.
 */
public final class ToolbarStyleable {
    public static final int[] ATTRS = R.styleable.ChatToolbar;

    private ToolbarStyleable() {
    }
}
