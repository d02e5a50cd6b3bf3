/*
 * Renders one client text-message row. The layout is bound to the holder's ChatViewModel under the
 * given lifecycle owner, a long press copies the row's text, and bind feeds each text message into
 * that view model so the bound views follow it.
 */
package chat;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import adapter.AdapterItem;

import base.BaseMessageHolder;

import databinding.ItemClientTextBinding;


import kotlin.jvm.internal.Intrinsics;

import messages.Message;
import messages.TextMessage;

import ru.nopreset.sauri.R;

import androidx.lifecycle.LifecycleOwner;

public final class ClientTextHolder extends BaseMessageHolder<TextMessage> {
	public final ChatViewModel viewModel;

	public ClientTextHolder(View view, LifecycleOwner lifecycleOwner, ChatViewModel chatViewModel) {
		super(view, chatViewModel);
		Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
		this.viewModel = chatViewModel;
		ItemClientTextBinding binding = (ItemClientTextBinding) DataBindingUtil.bind(null, view, R.layout.dg_item_client_text);
		binding.setViewModel(chatViewModel);
		// Data binding only observes the view model's LiveData when it has a lifecycle owner;
		// without one the row would not refresh when the item changes.
		binding.setLifecycleOwner(lifecycleOwner);
		view.setOnLongClickListener(new ClipboardLongClickListener(this));
	}

	@Override
	public final void bind(AdapterItem<Message> item) {
		Message message = item.getValue();
		// Messages of any other type are ignored, so the view model keeps whatever item it held
		// before.
		if (message instanceof TextMessage) {
			viewModel.setItem(message);
		}
	}
}
