/*
 * View model for an uploading-file row. Its media field is created once per instance and wraps the
 * inherited item.
 */
package upload;

import ta.AgentRepository;

import base.BaseMessageViewModel;

import media.MediaItem;

import messages.UploadingFileData;

/**
 * An uploading file row's view model; media is what its binding shows.
 */
public class UploadingFileViewModel extends BaseMessageViewModel<UploadingFileData> {
    /**
     * Field initializers run after the superclass constructor, so this wraps whatever item holds
     * at that point.
     */
    public final MediaItem media = new MediaItem(item);

    public UploadingFileViewModel(AgentRepository agentRepository) {
        super(agentRepository);
    }
}
