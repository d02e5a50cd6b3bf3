package chat;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import adapter.AdapterItem;

import base.BaseMessageHolder;

import d1.DataBindingUtil;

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
		int i = ItemClientTextBinding.R0;
		DataBinderMapperImpl mapper = DataBindingUtil.a;
		// Attaches a binding to the item view that is passed in, then gives it the view model and
		// lifecycle owner.
		ItemClientTextBinding binding = (ItemClientTextBinding) d1.g_2.Y(R.layout.dg_item_client_text, view, null);
		binding.setViewModel(chatViewModel);
		binding.h0(lifecycleOwner);
		// A long press copies the message text to the clipboard.
		view.setOnLongClickListener(new ClipboardLongClickListener(this));
	}

	@Override
	public final void bind(AdapterItem<Message> item) {
		Message message = item.getValue();
		// Other message types are ignored, and the view model keeps its previous item.
		if (message instanceof TextMessage) {
			viewModel.setItem(message);
		}
	}
}
