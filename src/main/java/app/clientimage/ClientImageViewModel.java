/*
 * Turns the current client image entry into the item the layout shows, reusing the entry storage
 * and repositories of the media item base.
 */
package app.clientimage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import ta.AgentRepository;

import chat.ClientImageEntry;

import f8.ImageItemMappings;

import media.MediaRepository;

import mediaitem.MediaItemViewModel;


public final class ClientImageViewModel extends MediaItemViewModel<ClientImageEntry> {

    /**
     * Field initializers run after the super constructor returns, so the inherited entryData
     * already exists when this mapping is built.
     */
    public final LiveData item = Transformations.map(entryData, new ImageItemMappings(10));

    public ClientImageViewModel(final AgentRepository agentRepository,
                                final MediaRepository mediaRepository) {
        super(agentRepository, mediaRepository);
    }
}
