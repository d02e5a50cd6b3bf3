/*
 * Factory that builds one of four dependencies, chosen by the providerId fixed at construction.
 * Ids 0, 1 and 2 each create a new TypingRepositoryImpl, AgentUpdateHandler or AgentInteractor on
 * every get(), fed by the object the wrapped Provider returns; every other id hands back the
 * dependency already held by an SdkModule.
 */
package typing;

import chat.messaging.AgentUpdateHandler;

import dagger.internal.Factory;

import dependencies.ProvidedDependency;

import di.SdkModule;

import executors.ExecutorProvider;

import interactors.AgentInteractor;

import javax.inject.Provider;

import ta.AgentRepository;

public final class TypingProvider implements Factory {
    public final int providerId;

    public final Object module;

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                // Ids 0 to 2 cast module to Provider, and a mismatched module throws
                // ClassCastException.
                return new TypingRepositoryImpl((ExecutorProvider) ((Provider) module).get());
            }
            case 1: {
                return new AgentUpdateHandler((AgentRepository) ((Provider) module).get());
            }
            case 2: {
                return new AgentInteractor((AgentRepository) ((Provider) module).get());
            }
            // Any id outside 0 to 2, negative ones included, lands here, so module must then be an
            // SdkModule.
            default: {
                ProvidedDependency instance = ((SdkModule) module).dependency;
                if (instance == null) {
                    // A null dependency fails at get() time rather than being returned.
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return instance;
            }
        }
    }

    public TypingProvider(int providerId, Object module) {
        this.providerId = providerId;
        this.module = module;
    }
}
