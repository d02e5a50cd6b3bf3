// Stand-in for the data binding adapters' TextViewBindingAdapter.setText
// (androidx.databinding.adapters): sets the text only when it differs, so the cursor and spans are
// not reset for nothing.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Span-only changes are skipped; the library checks Spanned text with equals.
        if (text != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
