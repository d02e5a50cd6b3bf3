/*
 * Binds a media message layout to a MediaItem, whose four LiveData fields (size, failed, content
 * and text) are observed and drive six views. Setters and LiveData callbacks only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then re-reads and re-registers each LiveData whose own bit, the item bit or the first-bind
 * bit is set. It writes only the views those bits cover: the failed flag picks preview and
 * progress visibility and the status icon, and the content's delivery status sets the status
 * label.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;

import adapters.SizeBindings;
import files.FileSizes;

import kotlin.jvm.internal.Intrinsics;

import media.MediaItem;
import upload.DeliveryStatus;
import upload.ImageMessageContent;

import ru.nopreset.sauri.R;

public final class MediaMessageBinding extends MediaMessageBaseBinding {
    /**
     * Extra lookup for mapBindings, putting the media container in slot 7, which the constructor
     * reads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 size, 0x2 failed, 0x4 content, 0x8 text, 0x20 item, 0x40 first bind; all
     * bits stay set until the constructor narrows the value to 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.mediaContainer, 7);
    }

    public MediaMessageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root into an 8-slot array: slot 0 is the root LinearLayout, 1 to 6 the
        // bound views and 7 the container.
        this(bindingComponent, root, mapBindings(root, 8, viewIds));
    }

    private MediaMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[3]
            , (ShapeableImageView) bindings[2]
            , (ProgressBar) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        // the media container is only type-checked
        ConstraintLayout mediaContainer = (ConstraintLayout) bindings[7];
        // Clears the tags the views carried for mapping once each view sits in its slot.
        this.messageText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.preview.setTag(null);
        this.progress.setTag(null);
        this.statusIcon.setTag(null);
        this.sizeText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root under the R.id.dataBinding key so it can be fetched from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x40 falls inside every read mask in executeBindings, so the first pass reads
                // all four LiveData and sets every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Called when a registered LiveData changes; returning true marks the change as handled, and
     * the binding then schedules a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field ids run in the order size, failed, content, text. executeBindings uses the
        // same ids when it reads these fields.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSize((LiveData) object, fieldId);
            case 1 :
                return onChangeItemFailed((LiveData) object, fieldId);
            case 2 :
                return onChangeItemContent((LiveData) object, fieldId);
            case 3 :
                return onChangeItemText((LiveData) object, fieldId);
        }
        // An unknown local id marks nothing dirty.
        return false;
    }
    private boolean onChangeItemSize(LiveData ItemSize, int fieldId) {
        // Only fieldId 0 marks size dirty; any other id returns false and no rebind follows. The
        // other three handlers follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFailed(LiveData ItemFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContent(LiveData ItemContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemText(LiveData ItemText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including an unconsumed 0x40 from the constructor, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clearData() {}

    /**
     * Replaces the item and sets 0x20, which is in all four read masks, so the next pass re-reads
     * size, failed, content and text from the new item and moves each LiveData registration to it.
     */
    @Override
    public final void setItem(MediaItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaItem item = mItem;
        Long itemSizeGet = null;
        ImageMessageContent itemContentGet = null;
        String itemTextGet = null;
        int itemFailedViewVISIBLEViewGONE = 0;
        int itemFailedViewINVISIBLEViewVISIBLE = 0;
        Drawable statusIconDrawable = null;
        LiveData itemFailed = null;
        LiveData itemText = null;
        LiveData itemSize = null;
        LiveData itemContent = null;

        // 0x6f is the union of the read masks 0x61, 0x62, 0x64 and 0x68; when none of those bits
        // is set, no LiveData is read.
        if ((dirtyFlags & 0x6fL) != 0) {

                // 0x61 is size 0x1 plus item 0x20 plus first bind 0x40. For example, after setItem
                // only 0x20 is set, 0x20 & 0x61 is nonzero, and so size is read.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (item != null) {
                        // read item.size
                        itemSize = item.size;
                    }
                    // Points slot 0 at the current size LiveData, observing it in place of any
                    // earlier one; with a null item the slot is unregistered and size stays null.
                    updateLiveDataRegistration(0, itemSize);

                    if (itemSize != null) {
                        // read item.size.get()
                        itemSizeGet = (Long) itemSize.getValue();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (item != null) {
                        // read item.failed
                        itemFailed = item.failed;
                    }
                    updateLiveDataRegistration(1, itemFailed);

                    // safeUnbox turns a null LiveData or null value into false, so such an item is
                    // shown as still sending.
                    boolean itemFailedGet = safeUnbox(itemFailed != null ? (Boolean) itemFailed.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(itemFailedGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    if(itemFailedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // Failed gives a visible preview, an invisible progress bar and the error
                    // icon; not failed gives a gone preview, a visible progress bar and the
                    // sending icon.
                    itemFailedViewVISIBLEViewGONE = ((itemFailedGet) ? (View.VISIBLE) : (View.GONE));
                    itemFailedViewINVISIBLEViewVISIBLE = ((itemFailedGet) ? (View.INVISIBLE) : (View.VISIBLE));
                    Context statusIconContext;
                    int statusIconResource;
                    if (itemFailedGet) {
                        statusIconContext = statusIcon.getContext();
                        statusIconResource = R.drawable.jivo_sdk_vic_message_status_error;
                    } else {
                        statusIconContext = statusIcon.getContext();
                        statusIconResource = R.drawable.jivo_sdk_vic_message_status_sending;
                    }
                    statusIconDrawable = AppCompatResources.getDrawable(statusIconContext, statusIconResource);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (item != null) {
                        // read item.content
                        itemContent = item.content;
                    }
                    // Slot 2 matches case 2 in onFieldChange, so a new content value sets 0x4 and
                    // refreshes only the status label.
                    updateLiveDataRegistration(2, itemContent);

                    if (itemContent != null) {
                        // read item.content.get()
                        itemContentGet = (ImageMessageContent) itemContent.getValue();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (item != null) {
                        // read item.text
                        itemText = item.text;
                    }
                    updateLiveDataRegistration(3, itemText);

                    if (itemText != null) {
                        // read item.text.get()
                        itemTextGet = (String) itemText.getValue();
                    }
                }
        }
        // View writes come after all reads and use the same masks, so each view is touched only
        // when its source, the item or the first-bind bit changed.
        if ((dirtyFlags & 0x68L) != 0) {
            // A null item or null text sets null text on the message view.
            TextViewBindingAdapter.setText(this.messageText, itemTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.preview.setVisibility(itemFailedViewVISIBLEViewGONE);
            this.progress.setVisibility(itemFailedViewINVISIBLEViewVISIBLE);
            this.statusIcon.setImageDrawable(statusIconDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Size may be null here when the item or its value is absent, and it is passed on as
            // is.
            SizeBindings.setSize(this.sizeText, itemSizeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            AppCompatTextView view = this.statusText;
            Context context = view.getContext();
            // With null content or a null status, the status label keeps its previous text.
            if (itemContentGet != null) {
                DeliveryStatus status = itemContentGet.status;
                if (status != null) {
                    String label;
                    if (status instanceof DeliveryStatus.Progress) {
                        // In both the Progress and the Failed case the label is made non-clickable
                        // and non-focusable before its text is set.
                        view.setClickable(false);
                        view.setFocusable(false);
                        // uploaded size out of the total size
                        label = FileSizes.format(context, ((DeliveryStatus.Progress) status).uploaded) + " / "
                                + FileSizes.format(context, itemContentGet.size);
                    } else {
                        // A status other than Progress or Failed returns from executeBindings;
                        // since this is the last block, only the status label is left as it was.
                        if (!(status instanceof DeliveryStatus.Failed)) {
                            return;
                        }
                        view.setClickable(false);
                        view.setFocusable(false);
                        // A Failed reason equal to "filetransfer_disabled" shows the
                        // transfer-disabled message; any other reason, null included, shows the
                        // common upload error.
                        label = context.getString(Intrinsics.areEqual(((DeliveryStatus.Failed) status).reason, "filetransfer_disabled")
                                ? R.string.file_transfer_disabled : R.string.media_uploading_common_error);
                    }
                    view.setText(label);
                }
            }
        }
    }
}
