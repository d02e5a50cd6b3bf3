/*
 * Shows an unsupported-message placeholder by observing the ExpandableItem's message LiveData and
 * writing a description string, formatted with that message, into the expandable text view.
 * setItem and message changes raise dirty bits and request a rebind. executeBindings then clears
 * the bits, re-registers the LiveData and sets the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fensanix.sdk.ui.views.ExpandableTextView;

import unsupported.ExpandableItem;

import ru.nopreset.sauri.R;

public final class UnsupportedMessageBinding extends ExpandableTextBaseBinding {
    /**
     * Places the error icon and title views in slots 2 and 3 for mapBindings; slot 0 is the
     * container and slot 1 the expandable text.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 message, 0x4 item, 0x8 first bind; all bits stay set until the constructor
     * narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.error, 2);
        viewIds.put(R.id.title, 3);
    }

    public UnsupportedMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(root, 4, viewIds));
    }

    private UnsupportedMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ExpandableTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // the remaining views are only type-checked
        AppCompatImageView error = (AppCompatImageView) bindings[2];
        AppCompatTextView title = (AppCompatTextView) bindings[3];
        this.expandableText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x8 lies in the 0xd mask, so the first pass formats and sets the text even
                // before any item is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4 so the next pass reads message from the new item and moves slot 0's observer to it.
     */
    @Override
    public final void setItem(ExpandableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemMessage((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMessage(LiveData ItemMessage, int fieldId) {
        // Only fieldId 0 marks the message dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpandableItem item = mItem;
        LiveData itemMessage = null;
        String text = null;

        // 0xd is first bind 0x8 plus item 0x4 plus message 0x1; any of these rebuilds the text.
        if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.message
                    itemMessage = item.message;
                }
                updateLiveDataRegistration(0, itemMessage);

                if (itemMessage != null) {
                    // read item.message.get()
                    text = (String) itemMessage.getValue();
                }
                // The description is built even when the item or its message is null, in which
                // case null is passed as the format argument.
                text = this.expandableText.getResources().getString(R.string.unsupported_message_description, text);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter leaves the view alone when the new text matches what it already shows.
            TextViewBindingAdapter.setText(this.expandableText, text);
        }
    }
}
