/*
 * Holds the host's dependency so the chat source can be built on its application context.
 */
package ha;

import dependencies.ProvidedDependency;

/**
 * The chat's module; VariantProvider builds the chat source on its app context.
 */
public final class ChatModule {
    public final ProvidedDependency sdkContext;

    public ChatModule(ProvidedDependency sdkContext) {
        this.sdkContext = sdkContext;
    }
}
