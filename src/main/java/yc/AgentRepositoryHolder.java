/*
 * Keeps one AgentRepository reference, set in the constructor and never reassigned.
 */
package yc;

import ta.AgentRepository;

/**
 * SwitchingProvider's index 2 product (a shrunk class) on the agent store.
 */
public final class AgentRepositoryHolder {
    public final AgentRepository agentRepository;

    public AgentRepositoryHolder(AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }
}
