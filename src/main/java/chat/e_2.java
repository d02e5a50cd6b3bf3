package chat;

import ta.AgentRepository;

import upload.UploadingFileViewModel;

/**
 * Short name of UploadingFileViewModel.
 */
public final class e_2 extends UploadingFileViewModel {
    public e_2(AgentRepository agentRepository) {
        super(agentRepository);
    }
}
