/*
 * Holds the shown message in LiveData, so bound views follow it.
 */
package base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ta.AgentRepository;

import messages.Message;


/**
 * A message row's view model: the message the row shows now.
 */
public abstract class BaseMessageViewModel<T extends Message> extends ViewModel {
    public final AgentRepository agentRepository;
    public final MutableLiveData<T> item = new MutableLiveData<>();

    public BaseMessageViewModel(AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }

    @SuppressWarnings("unchecked")
    public final void setItem(Message message) {
        item.setValue((T) message);
    }
}
