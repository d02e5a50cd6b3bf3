// Stand-in for AppCompat's menu inflater under the shrunk package menu: the framework MenuInflater
// does the inflating.
package menu;

import android.content.Context;
import android.view.MenuInflater;

public class ActionMenuInflater extends MenuInflater {
    public ActionMenuInflater(Context context) {
        super(context);
    }
}
