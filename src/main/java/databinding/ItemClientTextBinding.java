/*
 * Binds a client text row: text and time each come from a LiveData on the view model, observed in
 * slots 0 and 1. Each block runs only when its own bit, a new view model or the first bind is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import chat.ChatViewModel;

import ru.nopreset.sauri.R;

/**
 * Binding of dg_item_client_text: the row view model's text and time. Dirty bits: 0x1 text,
 * 0x2 time, 0x4 a new view model, 0x8 the first bind.
 */
public final class ItemClientTextBinding extends DirtyFlagsBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView text;
    public final TextView time;
    public ChatViewModel mViewModel;

    static {
        // Maps each view id to its index in the array mapBindings returns; index 0 is the root.
        viewIds.put(R.id.text, 1);
        viewIds.put(R.id.time, 2);
    }

    public ItemClientTextBinding(Object bindingComponent, View root) {
        // Three slots: the root and the two text views.
        this(bindingComponent, root, mapBindings(root, 3, viewIds));
    }

    private ItemClientTextBinding(Object bindingComponent, View root, Object[] bindings) {
        super(2, root, bindingComponent, 0x8L);
        this.text = (TextView) bindings[1];
        this.time = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
    }

    public void setViewModel(ChatViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidate(0x4L);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = takeDirtyFlags();
        ChatViewModel viewModel = mViewModel;
        // 0xd is 0x1 | 0x4 | 0x8, a changed text, a new view model or the first bind; a change of
        // time alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData textData = viewModel != null ? viewModel.text : null;
            updateLiveDataRegistration(0, textData);
            // A null view model or LiveData clears the text view.
            TextViewBindingAdapter.setText(text, textData != null ? (String) textData.getValue() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, the time's bit plus the shared ones.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData timeData = viewModel != null ? viewModel.time : null;
            updateLiveDataRegistration(1, timeData);
            TextViewBindingAdapter.setText(time, timeData != null ? (String) timeData.getValue() : null);
        }
    }
}
