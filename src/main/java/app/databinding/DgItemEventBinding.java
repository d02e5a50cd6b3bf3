/*
 * Ties the event row's single TextView to two LiveData fields of EventsViewModel. setViewModel
 * stores the model and marks 0x4. executeBindings then takes the dirty bits, re-registers the
 * LiveData it reads and writes the text and visibility for the bits that are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import databinding.DirtyFlagsBinding;

import events.EventsViewModel;

import ru.nopreset.sauri.R;

/**
 * Binding of dg_item_event: the event's text, shown only when there is one. Dirty bits: 0x1
 * text, 0x2 visibility, 0x4 a new view model, 0x8 the first bind.
 */
public final class DgItemEventBinding extends DirtyFlagsBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView text;
    public EventsViewModel mViewModel;

    static {
        // Index 1 of the mapped bindings array is the text view; index 0 is the root.
        viewIds.put(R.id.text, 1);
    }

    public DgItemEventBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(root, 2, viewIds));
    }

    private DgItemEventBinding(Object bindingComponent, View root, Object[] bindings) {
        super(2, root, bindingComponent, 0x8L);
        this.text = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
    }

    public void setViewModel(EventsViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(3);
        invalidate(0x4L);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = takeDirtyFlags();
        EventsViewModel viewModel = mViewModel;
        // 0xd is 0x1|0x4|0x8. For example, dirty 0x1 alone runs this block but skips the
        // visibility one, since 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData textData = viewModel != null ? viewModel.text : null;
            // Slot 0 watches the text LiveData; registering null drops the old observer when there
            // is no model.
            updateLiveDataRegistration(0, textData);
            TextViewBindingAdapter.setText(text, textData != null ? (String) textData.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData shownData = viewModel != null ? viewModel.textShown : null;
            updateLiveDataRegistration(1, shownData);
            // safeUnbox turns a null Boolean into false, so with no model or no value yet the text
            // is GONE.
            text.setVisibility(safeUnbox(shownData != null ? (Boolean) shownData.getValue() : null) ? View.VISIBLE : View.GONE);
        }
    }
}
