package chat;

import kotlin.jvm.internal.Intrinsics;

import ta.AgentRepository;

import base.BaseMessageViewModel;

import f8.l_2;

import messages.TextMessage;

import v1.LiveData;
import v1.Transformations;

public final class ChatViewModel extends BaseMessageViewModel<TextMessage> {
	/**
	 * Both are derived from item; ClipboardLongClickListener reads clientTextItems as a String.
	 */
	public final LiveData clientTextItems = Transformations.a(item, new t0.e_2(11));
	public final LiveData uploadingFiles = Transformations.a(item, new l_2(9));

	public ChatViewModel(AgentRepository agentRepository) {
		super(agentRepository);
		Intrinsics.checkNotNullParameter(agentRepository, "agentRepository");
	}
}
