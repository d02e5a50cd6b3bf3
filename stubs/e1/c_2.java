// Stand-in for the data binding adapters' TextViewBindingAdapter.setText (short name): sets the
// text only when it differs, so the cursor and spans are not reset for nothing.
package e1;

import android.text.TextUtils;
import android.widget.TextView;

public final class c_2 {
    private c_2() {
    }

    public static void a(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
