/*
 * Message-history operations: adding and clearing messages, read and last-seen marking, and access
 * to current and observable state.
 */
package app.history;

import history.HistoryMessage;

import observable.StateObservable;

public interface HistoryContract {

    void clear();

    void clearUpTo(long tsp);

    StateObservable<HistoryState> getStateFlow();

    HistoryState getState();

    boolean hasNoMessagesBefore(long tsp);

    void addMessage(HistoryMessage message);

    void setLastSeen(String id);

    void resetState();
}
