/*
 * Shows one client image entry in the chat list. The constructor attaches a generated binding to
 * the existing item view and feeds it this holder, the view model and the lifecycle owner. Later
 * bind calls only swap the entry inside the view model, and the binding then refreshes the view.
 */
package app.clientimage;

import android.view.View;

import adapter.AdapterItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import chat.ChatEntry;
import chat.ClientImageEntry;

import databinding.DgItemClientImageBinding;

import mediaitem.MediaItemViewHolder;

import ru.nopreset.sauri.R;


public final class ClientImageViewHolder extends MediaItemViewHolder<ClientImageEntry> {

    public final ClientImageViewModel viewModel;

    public ClientImageViewHolder(final View itemView, final LifecycleOwner lifecycleOwner, final ClientImageViewModel viewModel) {
        super(itemView, viewModel);
        this.viewModel = viewModel;

        // The binding is attached to the view that already exists, not inflated, so it must match
        // the layout the adapter registered.
        final DgItemClientImageBinding binding =
                (DgItemClientImageBinding) DataBindingUtil.bind(null, itemView, R.layout.dg_item_client_image);
        binding.setViewHolder(this);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the binding would not observe the view model's LiveData, and
        // the view would not update when the entry changes.
        binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void bind(final AdapterItem<ChatEntry> item) {
        final ChatEntry data = item.getData();
        // Data of any other type is ignored, so the view model keeps whichever entry it held
        // before.
        if (data instanceof ClientImageEntry) {
            viewModel.setEntry((ClientImageEntry) data);
        }
    }
}
