package mediaitem;

import ta.AgentRepository;

import chat.ChatEntry;

import media.MediaRepository;

import v1.r0_2;
import v1.v_2;

/**
 * A media row's view model: the entry the row shows now.
 */
public abstract class MediaItemViewModel<T extends ChatEntry> extends r0_2 {
    public final AgentRepository agentRepository;
    public final MediaRepository mediaRepository;
    public final v_2<T> entryData = new v_2<>();

    public MediaItemViewModel(AgentRepository agentRepository, MediaRepository mediaRepository) {
        this.agentRepository = agentRepository;
        this.mediaRepository = mediaRepository;
    }

    public final void setEntry(T entry) {
        entryData.k(entry);
    }
}
