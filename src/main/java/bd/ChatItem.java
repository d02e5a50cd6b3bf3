/*
 * Holds only the repository reference and has no state of its own.
 */
package bd;

import ta.AgentRepository;

/**
 * A chat entry built on the agent store by HandlerProvider; it keeps the store it was built from.
 */
public final class ChatItem {
    public final AgentRepository agentRepository;

    public ChatItem(AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }
}
