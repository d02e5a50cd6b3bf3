// Stand-in for Firebase components' Deferred: hands a component's provider to a handler.
package com.google.firebase.inject;

import javax.inject.Provider;

/**
 * Lacks Firebase's whenAvailable method.
 */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
