/*
 * Dagger factory class that serves several bindings. The index fixed at construction chooses which
 * object get builds, and every call to get creates a new instance around the provider's current
 * value.
 */
package app.logging;

import app.history.HistoryContract;
import background.BackgroundWorker;
import chat.messaging.TypingHandler;
import chat.messaging.HistoryTextHandler;
import executors.ExecutorProvider;
import dagger.internal.Factory;
import pagination.PaginationPresenter;
import javax.inject.Provider;
import typing.TypingRepository;

public final class ComponentFactory implements Factory {

    public final int index;
    /**
     * Read on every get, and its value is cast to the type the chosen branch expects, so a
     * provider of the wrong type fails with ClassCastException.
     */
    public final Provider provider;

    public ComponentFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.index;
        // The index selects the product: 0 LogsRepositoryImpl, 1 PaginationPresenter, 2
        // BackgroundWorker, 3 HistoryTextHandler, any other value TypingHandler. The provider
        // must supply the type that branch casts to.
        return (i != 0 ? i != 1 ? i != 2 ? i != 3 ? new TypingHandler((TypingRepository) this.provider.get()) : new HistoryTextHandler((HistoryContract) this.provider.get()) : new BackgroundWorker((ExecutorProvider) this.provider.get()) : new PaginationPresenter((ExecutorProvider) this.provider.get()) : new LogsRepositoryImpl((ExecutorProvider) this.provider.get()));
    }
}
