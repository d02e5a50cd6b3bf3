package socket;

import chat.messaging.SourceHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import yc.AgentRepositoryHolder;

import upload.UploadingFileViewModel;

public final class SwitchingProvider implements Factory {
    public final Object factories;
    public final int providerIndex;

    public SwitchingProvider(int providerIndex, Object obj) {
        this.factories = obj;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        // Indexes 0 to 3 cast factories to Provider, and any other index casts it to h1.LambdaModule. A
        // provider built with the wrong object for its index fails with ClassCastException.
        switch (this.providerIndex) {
            case 0:
                return new SocketUriProvider((prefs.SharedStorage) ((Provider) this.factories).get());
            case 1:
                return new SourceHolder((eb.Source) ((Provider) this.factories).get());
            case 2:
                return new AgentRepositoryHolder((ta.AgentRepository) ((Provider) this.factories).get());
            case 3:
                return new UploadingFileViewModel((ta.AgentRepository) ((Provider) this.factories).get());
            default:
                ((h1.LambdaModule) this.factories).getClass();
                return new xc.SwitchingLambda(1);
        }
    }
}
