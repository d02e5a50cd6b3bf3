/*
 * Carries the host's dependency to the providers that build on it; it adds nothing of its own.
 */
package di;

import dependencies.ProvidedDependency;

/**
 * The module holding what the host provided; TypingProvider hands out dependency.
 */
public final class SdkModule {
    public final ProvidedDependency dependency;

    public SdkModule(ProvidedDependency dependency) {
        this.dependency = dependency;
    }
}
