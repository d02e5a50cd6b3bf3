/*
 * Prepared UPDATE for one Agent row, keyed by its id, used by AgentDaoImpl.update inside its
 * transaction.
 */
package agents.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fensanix.sdk.db.SdkDb;

import entities.Agent;

public final class AgentUpdateAdapter extends EntityDeletionOrUpdateAdapter<Agent> {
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
        // Parameter 5 is the WHERE key and gets the same id as parameter 1, so the row keeps its
        // id; for id 7 the statement sets id = 7 WHERE id = 7.
        statement.bindLong(5, agent.id);
    }

    public AgentUpdateAdapter(SdkDb db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // AgentDaoImpl.update so nothing is committed.
        return "UPDATE OR ABORT `agent` SET `id` = ?,`name` = ?,`title` = ?,`photo` = ? WHERE `id` = ?";
    }
}
