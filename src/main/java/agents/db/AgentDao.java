/*
 * Contract for inserting, listing and updating Agent rows, implemented by AgentDaoImpl.
 */
package agents.db;

import entities.Agent;

import java.util.ArrayList;

public interface AgentDao {
    void insert(Agent agent);

    ArrayList getAll();

    void update(Agent agent);
}
