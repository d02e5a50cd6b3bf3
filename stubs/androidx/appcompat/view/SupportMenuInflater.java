// Stand-in for AppCompat's menu inflater (androidx.appcompat.view.SupportMenuInflater, the one a
// PopupMenu hands out): the framework MenuInflater does the inflating.
package androidx.appcompat.view;

import android.content.Context;
import android.view.MenuInflater;

/**
 * App-namespace item attributes such as app:showAsAction, which the library's inflater reads, are
 * ignored here.
 */
public class SupportMenuInflater extends MenuInflater {
    public SupportMenuInflater(Context context) {
        super(context);
    }
}
