/*
 * Exposes a text message's display text and time as LiveData derived from the base view model's
 * item, so each new item re-derives both. The constructor passes the repository on to the base
 * view model.
 */
package chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

import ta.AgentRepository;

import base.BaseMessageViewModel;

import f8.MessageTimeMappings;

import messages.TextMessage;


public final class ChatViewModel extends BaseMessageViewModel<TextMessage> {
	/**
	 * Both are derived from item; ClipboardLongClickListener reads text as a String.
	 */
	public final LiveData text = Transformations.map(item, new t0.RowTextMappings(11));
	public final LiveData time = Transformations.map(item, new MessageTimeMappings(9));

	public ChatViewModel(AgentRepository agentRepository) {
		super(agentRepository);
		Intrinsics.checkNotNullParameter(agentRepository, "agentRepository");
	}
}
