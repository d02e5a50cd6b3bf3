/*
 * Reads and writes Agent rows in the agent table of an SdkDb. insert and update each run one
 * prepared statement, taken from AgentInsertionAdapter or AgentUpdateAdapter, inside a
 * transaction, so a failed write commits nothing. getAll reads every row through a pooled query
 * and a cursor. The adapters own the SQL text and the binding of Agent fields, while this class
 * brackets their use and maps cursor rows back to Agent objects.
 */
package agents.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fensanix.sdk.db.SdkDb;

import entities.Agent;

import java.util.ArrayList;

public final class AgentDaoImpl implements AgentDao {
    public final RoomDatabase database;

    /**
     * Its INSERT OR IGNORE query means insert leaves an existing row with the same id untouched
     * instead of throwing.
     */
    public final AgentInsertionAdapter insertionAdapter;

    public final AgentUpdateAdapter updateAdapter;

    /**
     * The statement is released in the inner finally even if execution throws.
     * setTransactionSuccessful() is reached only after a successful update, and endTransaction() runs
     * on every path.
     */
    @Override
    public final void update(Agent agent) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            AgentUpdateAdapter adapter = updateAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, agent);
                // The affected-row count is discarded, so updating an id that has no row changes
                // nothing and reports nothing.
                statement.executeUpdateDelete();
            } finally {
                adapter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public AgentDaoImpl(SdkDb db) {
        this.database = db;
        insertionAdapter = new AgentInsertionAdapter(db);
        updateAdapter = new AgentUpdateAdapter(db);
    }

    /**
     * Same bracketing as update: setTransactionSuccessful() runs only after a successful insert, and
     * endTransaction() always runs.
     */
    @Override
    public final void insert(Agent agent) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(agent);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // The second argument is the bind-argument count, zero here; query.release() in the
        // finally hands the pooled query object back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM agent", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // Indexes are resolved by name once, so the loop does not depend on the column order
            // of SELECT *, and a missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int photoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String photo = cursor.isNull(photoIndex) ? null : cursor.getString(photoIndex);
                // Agent takes name, title, id, photo in that order; the three text columns turn
                // SQL NULL into Java null.
                list.add(new Agent(name, title, id, photo));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
