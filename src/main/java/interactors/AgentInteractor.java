/*
 * Holds the agent repository for the screens; it adds no logic, so reads go straight to it.
 */
package interactors;

import ta.AgentRepository;

/**
 * Reads the agent store for the screens that show agents.
 */
public final class AgentInteractor {
    public final AgentRepository agentRepository;

    public AgentInteractor(AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }
}
