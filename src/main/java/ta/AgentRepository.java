/*
 * Merges stored agent profiles with live chat status into AgentState values, kept in a
 * LinkedHashMap by agent id. Each public change method is synchronized: it resolves the id through
 * find, builds a replacement AgentState, writes profile edits through the DAO and calls put. put
 * stores the state and posts a fresh snapshot. Snapshots are unmodifiable copies, so observers
 * never see later edits.
 */
package ta;

import agents.db.AgentDao;

import androidx.lifecycle.MutableLiveData;

import entities.Agent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The agent store. Each agent's name, title and photo live in the agents table; whether it is in
 * the chat, typing, and its status are kept in memory. Every change is posted to agents.
 */
public final class AgentRepository {
    public final AgentDao agentDao;
    /**
     * Insertion order is kept: agents loaded from the DAO come first, then new ones in the order
     * first met. Replacing an entry keeps its place.
     */
    public final LinkedHashMap<Long, AgentState> states = new LinkedHashMap<>();
    public final MutableLiveData<List<AgentState>> agents = new MutableLiveData<>(Collections.emptyList());

    public AgentRepository(AgentDao agentDao) {
        this.agentDao = agentDao;
        // Loaded on the constructing thread; every stored agent starts unassigned, not typing and
        // with an empty status.
        for (Object row : agentDao.getAll()) {
            Agent agent = (Agent) row;
            states.put(agent.id, new AgentState(agent, false, false, ""));
        }
        agents.postValue(getAgents());
    }

    /**
     * The agent joins the chat; a non-empty data is its name.
     */
    public synchronized void assignAgent(String id, String data) {
        AgentState state = find(id);
        if (state == null)
            return;
        // An empty data leaves the profile untouched. Otherwise only the name changes, and the row
        // is written before the state is posted.
        Agent agent = data.isEmpty() ? state.agent : save(new Agent(data, state.agent.title, state.agent.id, state.agent.photo));
        put(new AgentState(agent, true, state.typing, state.status));
    }

    /**
     * Every agent leaves the chat and stops typing.
     */
    public synchronized void clearAgent() {
        // Loops over a copy of the values while writing back into the map, and posts one snapshot
        // after the loop rather than one per agent.
        for (AgentState state : new ArrayList<>(states.values()))
            states.put(state.agent.id, new AgentState(state.agent, false, false, state.status));
        agents.postValue(getAgents());
    }

    /**
     * data is a JSON object; its name, title and photo replace the stored ones.
     */
    public synchronized void setAgentInfo(String id, String data) {
        JSONObject info;
        try {
            // Malformed JSON returns before find, so it never creates a row for an unknown id.
            info = new JSONObject(data);
        } catch (JSONException e) {
            return;
        }
        AgentState state = find(id);
        if (state == null)
            return;
        Agent old = state.agent;
        // A key missing from the object keeps the stored value, and old.id is always kept.
        Agent agent = new Agent(info.optString("name", old.name), info.optString("title", old.title), old.id,
                info.optString("photo", old.photo));
        put(new AgentState(save(agent), state.assigned, state.typing, state.status));
    }

    /**
     * data is what the agent is typing; an empty one means it stopped.
     */
    public synchronized void setAgentTyping(String id, String data) {
        AgentState state = find(id);
        // Only emptiness matters here: the typed text itself is not kept.
        if (state != null)
            put(new AgentState(state.agent, state.assigned, !data.isEmpty(), state.status));
    }

    /**
     * data is the agent's new status.
     */
    public synchronized void updateAgent(String id, String data) {
        AgentState state = find(id);
        if (state != null)
            put(new AgentState(state.agent, state.assigned, state.typing, data));
    }

    public synchronized List<AgentState> getAgents() {
        return Collections.unmodifiableList(new ArrayList<>(states.values()));
    }

    // An id that is not a number names no agent. An unknown agent gets a row of its own.
    private AgentState find(String id) {
        long agentId;
        try {
            // Example: "42" resolves to id 42, while "a1" or an empty id gives null, and the
            // caller then does nothing.
            agentId = Long.parseLong(id);
        } catch (NumberFormatException e) {
            return null;
        }
        AgentState state = states.get(agentId);
        if (state == null) {
            Agent agent = new Agent(null, null, agentId, null);
            // The new row is inserted now, but its state joins the map only when the caller passes
            // it to put.
            agentDao.insert(agent);
            state = new AgentState(agent, false, false, "");
        }
        return state;
    }

    private Agent save(Agent agent) {
        agentDao.update(agent);
        return agent;
    }

    private void put(AgentState state) {
        states.put(state.agent.id, state);
        // postValue is asynchronous; if several changes post before the main thread runs,
        // observers get only the last snapshot.
        agents.postValue(getAgents());
    }

    public static final class AgentState {
        public final Agent agent;
        public final boolean assigned;
        public final boolean typing;
        public final String status;

        public AgentState(Agent agent, boolean assigned, boolean typing, String status) {
            this.agent = agent;
            this.assigned = assigned;
            this.typing = typing;
            this.status = status;
        }

        @Override
        public String toString() {
            return "AgentState(id=" + agent.id + ", name=" + agent.name + ", assigned=" + assigned
                    + ", typing=" + typing + ", status=" + status + ')';
        }
    }
}
