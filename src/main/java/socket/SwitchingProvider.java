package socket;

import chat.messaging.o_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import yc.d_2;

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
        // Indexes 0 to 3 cast factories to Provider, and any other index casts it to h1.a_2. A
        // provider built with the wrong object for its index fails with ClassCastException.
        switch (this.providerIndex) {
            case 0:
                return new SocketUriProvider((prefs.SharedStorage) ((Provider) this.factories).get());
            case 1:
                return new o_2((eb.b_2) ((Provider) this.factories).get());
            case 2:
                return new d_2((ta.AgentRepository) ((Provider) this.factories).get());
            case 3:
                return new UploadingFileViewModel((ta.AgentRepository) ((Provider) this.factories).get());
            default:
                ((h1.a_2) this.factories).getClass();
                return new xc.a_2(1);
        }
    }
}
