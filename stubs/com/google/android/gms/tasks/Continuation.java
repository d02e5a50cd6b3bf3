// Stand-in for Play services' Continuation: turns a finished task into the next result.
package com.google.android.gms.tasks;

/**
 * Declares no checked Exception on then, unlike the library's Continuation.
 */
public interface Continuation<T, R> {
    R then(Task<T> task);
}
