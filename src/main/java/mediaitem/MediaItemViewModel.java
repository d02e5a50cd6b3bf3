/*
 * Holds the repositories a media row needs and publishes its current entry through one LiveData
 * that the row observes.
 */
package mediaitem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ta.AgentRepository;

import chat.ChatEntry;

import media.MediaRepository;


/**
 * A media row's view model: the entry the row shows now.
 */
public abstract class MediaItemViewModel<T extends ChatEntry> extends ViewModel {
    public final AgentRepository agentRepository;
    public final MediaRepository mediaRepository;
    public final MutableLiveData<T> entryData = new MutableLiveData<>();

    public MediaItemViewModel(AgentRepository agentRepository, MediaRepository mediaRepository) {
        this.agentRepository = agentRepository;
        this.mediaRepository = mediaRepository;
    }

    public final void setEntry(T entry) {
        // setValue must run on the main thread; observers get the entry at once, and an equal
        // entry is still delivered again.
        entryData.setValue(entry);
    }
}
