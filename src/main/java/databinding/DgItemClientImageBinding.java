/*
 * Binds a client image row: the view model's item LiveData feeds the included image message
 * binding, and every pass also flushes that included binding so both update in one pass. The
 * lifecycle owner and the pending state are forwarded to the included binding, so its own LiveData
 * observations run and its changes count as pending here.
 */
package databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.clientimage.ClientImageViewHolder;
import app.clientimage.ClientImageViewModel;
import app.databinding.ChatImageMessageBinding;

import chat.ChatItem;

import ru.nopreset.sauri.R;

/**
 * Binding of dg_item_client_image: the included image message shows the view model's item.
 * Dirty bits: 0x1 the item, 0x2 a new view model, 0x4 the first bind.
 */
public final class DgItemClientImageBinding extends DirtyFlagsBinding {
    public final ChatImageMessageBinding message;
    public ClientImageViewHolder mViewHolder;
    public ClientImageViewModel mViewModel;

    public DgItemClientImageBinding(Object bindingComponent, View root) {
        // One observed field, the item on bit 0x1; 0x4 marks the first bind so the first pass runs
        // the item block.
        super(1, root, bindingComponent, 0x4L);
        this.message = (ChatImageMessageBinding) bind(bindingComponent,
                root.findViewById(R.id.message), R.layout.dg_item_image_message);
        // Clears the root's plain tag; the keyed tag the base constructor set stays.
        root.setTag(null);
    }

    public void setViewHolder(ClientImageViewHolder viewHolder) {
        // Stored without invalidating, so a new view holder alone schedules no rebind.
        this.mViewHolder = viewHolder;
    }

    public void setViewModel(ClientImageViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidate(0x2L);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        message.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        return super.hasPendingBindings() || message.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = takeDirtyFlags();
        ClientImageViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData itemData = viewModel != null ? viewModel.item : null;
            updateLiveDataRegistration(0, itemData);
            ChatItem item = itemData != null ? (ChatItem) itemData.getValue() : null;
            // A null item leaves the included binding showing its previous item rather than
            // clearing it.
            if (item != null) {
                message.setItem(item);
            }
        }
        message.executePendingBindings();
    }
}
