/*
 * Contract for a store of log events: add one, clear all, and an observable list.
 */
package app.logging;

import androidx.lifecycle.MutableLiveData;

public interface LogsRepository {
    void add(LogEvent logEvent);

    void clear();

    MutableLiveData getEvents();
}
