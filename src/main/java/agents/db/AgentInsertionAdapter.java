package agents.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fensanix.sdk.db.SdkDb;

import entities.Agent;

/**
 * Binds an Agent to the insert. Parameter indexes are 1-based and follow the column order in
 * createQuery(). Null strings are bound as SQL NULL.
 */
public final class AgentInsertionAdapter extends EntityInsertionAdapter<Agent> {
    @Override
    public final void bind(SupportSQLiteStatement statement, Agent agent) {
        statement.bindLong(1, agent.id);
        String name = agent.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        String title = agent.title;
        if (title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, title);
        }
        String photo = agent.photo;
        if (photo == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, photo);
        }
    }

    public AgentInsertionAdapter(SdkDb db) {
        super(db);
    }

    /**
     * OR IGNORE means inserting an id that already exists keeps the stored row and raises no
     * error.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `agent` (`id`,`name`,`title`,`photo`) VALUES (?,?,?,?)";
    }
}
