package app.logging;

import observable.ObservableValue;

/**
 * Store of network log events. Observers read the current list through getEvents.
 */
public interface LogsRepository {
    void add(LogEvent logEvent);

    void clear();

    ObservableValue getEvents();
}
