package base;

import ta.AgentRepository;

import messages.Message;

import v1.r0_2;
import v1.v_2;

/**
 * A message row's view model: the message the row shows now.
 */
public abstract class BaseMessageViewModel<T extends Message> extends r0_2 {
    public final AgentRepository agentRepository;
    public final v_2<T> item = new v_2<>();

    public BaseMessageViewModel(AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }

    @SuppressWarnings("unchecked")
    public final void setItem(Message message) {
        item.k((T) message);
    }
}
