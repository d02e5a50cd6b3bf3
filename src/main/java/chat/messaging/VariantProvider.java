/*
 * Builds one of three objects by variant, and the meaning of source depends on it: variants 0 and
 * 1 treat it as a provider, any other value as a ChatModule.
 */
package chat.messaging;

import dagger.internal.Factory;
import ha.ChatModule;
import hb.ChatSource;
import javax.inject.Provider;
import ta.AgentRepository;

// Dagger factory that builds the binding selected by variant
public final class VariantProvider implements Factory {
    public final int variant;
    public final Object source;

    public VariantProvider( int variant, Object source ) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (variant) {
            case 0: {
                return new ChatSourceHandler(((Provider<ChatSource>)source).get());
            }
            case 1: {
                return new AgentInfoHandler(((Provider<AgentRepository>)source).get());
            }
            default: {
                // Example: variant 2 builds a ChatSource from the module's sdkContext.appContext;
                // a source of the wrong type fails its cast.
                return new ChatSource(((ChatModule) source).sdkContext.appContext);
            }
        }
    }
}
