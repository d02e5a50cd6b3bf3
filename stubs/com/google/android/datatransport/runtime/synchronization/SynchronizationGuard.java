// Stand-in for Firebase transport's SynchronizationGuard: work run under the store's lock.
package com.google.android.datatransport.runtime.synchronization;

/**
 * Declares no runCriticalSection method, which the library's interface has.
 */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
