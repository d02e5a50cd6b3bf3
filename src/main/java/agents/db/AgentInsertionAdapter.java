package agents.db;

import com.fensanix.sdk.db.SdkDb;

import entities.Agent;

import j2.f_2;

/**
 * Binds an Agent to the insert. Parameter indexes are 1-based and follow the column order in c().
 * Null strings are bound as SQL NULL.
 */
public final class AgentInsertionAdapter extends f2.d_2 {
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
    }

    public AgentInsertionAdapter(SdkDb db) {
        super(db, 1);
    }

    /**
     * OR IGNORE means inserting an id that already exists keeps the stored row and raises no
     * error.
     */
    @Override
    public final String c() {
        return "INSERT OR IGNORE INTO `agent` (`id`,`name`,`title`,`photo`) VALUES (?,?,?,?)";
    }
}
