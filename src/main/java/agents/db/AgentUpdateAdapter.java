package agents.db;

import com.fensanix.sdk.db.SdkDb;

import entities.Agent;

import j2.f_2;

/**
 * Binds five parameters. Indexes 1 to 4 set the columns, and index 5 fills the WHERE clause.
 */
public final class AgentUpdateAdapter extends f2.d_2 {
    @Override
    public final void e(f_2 statement, Object value) {
        Agent agent = (Agent) value;
        statement.E(1, agent.id);
        String name = agent.name;
        if (name == null) {
            statement.b0(2);
        } else {
            statement.o(2, name);
        }
        String title = agent.title;
        if (title == null) {
            statement.b0(3);
        } else {
            statement.o(3, title);
        }
        String photo = agent.photo;
        if (photo == null) {
            statement.b0(4);
        } else {
            statement.o(4, photo);
        }
        // The same id is bound for SET and WHERE, so the row keeps its key. An id with no row
        // updates nothing.
        statement.E(5, agent.id);
    }

    public AgentUpdateAdapter(SdkDb db) {
        super(db, 0);
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `agent` SET `id` = ?,`name` = ?,`title` = ?,`photo` = ? WHERE `id` = ?";
    }
}
