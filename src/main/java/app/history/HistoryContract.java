package app.history;

import history.HistoryMessage;

/**
 * Operations on message history and its read and seen state. All timestamps use message-timestamp
 * units.
 */
public interface HistoryContract {

    void clear();

    void clearUpTo(long tsp);

    mc.e_2<HistoryState> getStateFlow();

    HistoryState getState();

    boolean hasNoMessagesBefore(long tsp);

    void addMessage(HistoryMessage message);

    void setLastSeen(String ts);

    void resetState();
}
