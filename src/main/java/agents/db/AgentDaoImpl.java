package agents.db;

import android.database.Cursor;

import ao.i_2;

import com.fensanix.sdk.db.SdkDb;

import entities.Agent;

import f2.r_2;
import f2.t_2;

import j2.f_2;

import java.util.ArrayList;

public final class AgentDaoImpl implements AgentDao {
    public final r_2 database;

    public final AgentInsertionAdapter insertionAdapter;

    public final AgentUpdateAdapter updateAdapter;

    /**
     * The statement is released in the inner finally even if execution throws. q() is reached only
     * after a successful update, and g() runs on every path.
     */
    @Override
    public final void update(Agent agent) {
        database.b();
        database.c();
        try {
            AgentUpdateAdapter adapter = updateAdapter;
            f_2 statement = adapter.a();
            try {
                adapter.e(statement, agent);
                statement.q();
            } finally {
                adapter.d(statement);
            }
            database.q();
        } finally {
            database.g();
        }
    }

    public AgentDaoImpl(SdkDb db) {
        this.database = db;
        insertionAdapter = new AgentInsertionAdapter(db);
        updateAdapter = new AgentUpdateAdapter(db);
    }

    /**
     * Same bracketing as update: q() runs only after a successful insert, and g() always runs.
     */
    @Override
    public final void insert(Agent agent) {
        database.b();
        database.c();
        try {
            insertionAdapter.f(agent);
            database.q();
        } finally {
            database.g();
        }
    }

    /**
     * Reads every row. The cursor and query are released in finally even if mapping a row throws.
     */
    @Override
    public final ArrayList getAll() {
        t_2 query = t_2.c(0, "SELECT * FROM agent");
        database.b();
        Cursor cursor = i_2.O0(database, query);
        ArrayList list;
        try {
            int idIndex = t5.a_2.m(cursor, "id");
            int nameIndex = t5.a_2.m(cursor, "name");
            int titleIndex = t5.a_2.m(cursor, "title");
            int photoIndex = t5.a_2.m(cursor, "photo");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // Nullable text columns become null rather than a string.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String photo = cursor.isNull(photoIndex) ? null : cursor.getString(photoIndex);
                // Agent's constructor order is name, title, id, photo, which differs from the
                // column order.
                list.add(new Agent(name, title, id, photo));
            }
        } finally {
            cursor.close();
            query.f();
        }
        return list;
    }
}
