package chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

import ta.AgentRepository;

import base.BaseMessageViewModel;

import f8.l_2;

import messages.TextMessage;


public final class ChatViewModel extends BaseMessageViewModel<TextMessage> {
	/**
	 * Both are derived from item; ClipboardLongClickListener reads clientTextItems as a String.
	 */
	public final LiveData clientTextItems = Transformations.map(item, new t0.e_2(11));
	public final LiveData uploadingFiles = Transformations.map(item, new l_2(9));

	public ChatViewModel(AgentRepository agentRepository) {
		super(agentRepository);
		Intrinsics.checkNotNullParameter(agentRepository, "agentRepository");
	}
}
