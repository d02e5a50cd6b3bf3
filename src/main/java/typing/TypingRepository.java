/*
 * Contract for publishing, clearing, starting and stopping per-agent typing state, implemented by
 * TypingRepositoryImpl.
 */
package typing;

import observable.StateObservable;

public interface TypingRepository {
    StateObservable<TypingState> getState();

    void clear();

    void startTyping(long agentId, String insight);

    void stopTyping(long agentId);
}
