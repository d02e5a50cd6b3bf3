/*
 * Supplies the chat list with view holders for client image entries. The adapter is built with a
 * lifecycle owner and a provider of view models, and each call to createViewHolder pairs a given
 * item view with that owner and a view model obtained from the provider.
 */
package app.clientimage;

import android.view.View;

import adapter.AdapterDelegate;
import adapter.DelegateViewHolder;

import androidx.lifecycle.LifecycleOwner;

import chat.ChatEntry;

import javax.inject.Provider;

import ru.nopreset.sauri.R;


public final class ClientImageAdapter extends AdapterDelegate<ChatEntry> {

    public final LifecycleOwner lifecycleOwner;
    public final Provider<ClientImageViewModel> viewModelProvider;

    public ClientImageAdapter(final LifecycleOwner lifecycleOwner,
                              final Provider viewModelProvider) {
        super(7, R.layout.dg_item_client_image);

        this.lifecycleOwner = lifecycleOwner;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final DelegateViewHolder<ChatEntry> createViewHolder(final View itemView) {
        // The provider is asked once per created holder, so the holder keeps this view model for
        // its whole life and rebinds it to each entry it shows.
        final ClientImageViewModel viewModel = viewModelProvider.get();
        return new ClientImageViewHolder(itemView, lifecycleOwner, viewModel);
    }
}
