// Stand-in for Firebase's ComponentContainer: hands a factory the values it depends on.
package com.google.firebase.components;

/**
 * Only get; Firebase's also offers providers and sets.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
