package app.clientimage;

import ta.AgentRepository;

import chat.ClientImageEntry;

import f8.k_2;

import media.MediaRepository;

import mediaitem.MediaItemViewModel;

import v1.p0_2;
import v1.t_2;

public final class ClientImageViewModel extends MediaItemViewModel<ClientImageEntry> {

    /**
     * Field initializers run after the super constructor, so the inherited entryData is already
     * set here.
     */
    public final t_2 pagingData = p0_2.a(entryData, new k_2(10));

    public ClientImageViewModel(final AgentRepository agentRepository,
                                final MediaRepository mediaRepository) {
        super(agentRepository, mediaRepository);
    }
}
