package yc;

import ta.AgentRepository;

/**
 * SwitchingProvider's index 2 product (a shrunk class) on the agent store.
 */
public final class d_2 {
    public final AgentRepository agentRepository;

    public d_2(AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }
}
