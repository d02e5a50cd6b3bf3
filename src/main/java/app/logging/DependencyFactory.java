/*
 * Dagger factory whose index picks the product: 0 wraps the provider's LogsRepository in a
 * LogEventSender, and any other value wraps a RatingRepository in a RatingHandler.
 */
package app.logging;

import chat.messaging.RatingHandler;
import dagger.internal.Factory;
import javax.inject.Provider;
import rating.RatingRepository;

public final class DependencyFactory implements Factory {
    public final int index;
    public final Provider provider;

    public DependencyFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new LogEventSender((LogsRepository) this.provider.get());
            default:
                return new RatingHandler((RatingRepository) this.provider.get());
        }
    }
}
