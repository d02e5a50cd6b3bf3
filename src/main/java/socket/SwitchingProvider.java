package socket;

import chat.messaging.o_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import yc.d_2;

import chat.e_2;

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
                Object obj = ((Provider) this.factories).get();
                return new SocketUriProvider((prefs.SharedStorage) obj);
            case 1:
                Object obj2 = ((Provider) this.factories).get();
                return new o_2((eb.b_2) obj2);
            case 2:
                Object obj3 = ((Provider) this.factories).get();
                return new d_2((ta.AgentRepository) obj3);
            case 3:
                Object obj4 = ((Provider) this.factories).get();
                return new e_2((ta.AgentRepository) obj4);
            default:
                ((h1.a_2) this.factories).getClass();
                return new xc.a_2(1);
        }
    }
}
