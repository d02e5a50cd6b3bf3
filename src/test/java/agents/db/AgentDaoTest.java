/*
 * Checks AgentDao against a real SdkDb under Robolectric. An insert with an existing id leaves the
 * first row unchanged, and null columns round-trip. update changes only the row whose id matches
 * and never adds a row.
 */
package agents.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fensanix.sdk.db.SdkDb;

import entities.Agent;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgentDaoTest {
    /**
     * Flattens the rows into id to name|title|photo strings in a TreeMap, so the assertions do not
     * depend on query order; null fields print as "null".
     */
    private static Map<Long, String> rows(AgentDao dao) {
        Map<Long, String> rows = new TreeMap<>();
        for (Object o : (ArrayList<?>) dao.getAll()) {
            Agent a = (Agent) o;
            rows.put(a.id, a.name + "|" + a.title + "|" + a.photo);
        }
        return rows;
    }

    @Test
    public void insertKeepsFirstRowAndUpdateChangesOnlyItsId() {
        AgentDao dao = new SdkDb(RuntimeEnvironment.getApplication()).agentDao();
        dao.insert(new Agent("Ann", "Support", 1, "a.png"));
        dao.insert(new Agent(null, null, 2, null));
        // This insert reuses id 1, and the assertions below expect the first row to survive
        // unchanged.
        dao.insert(new Agent("Other", "x", 1, "x.png"));
        Map<Long, String> rows = rows(dao);
        assertEquals("Ann|Support|a.png", rows.get(1L));
        assertEquals("null|null|null", rows.get(2L));
        // Index 1 relies on getAll returning rows in id order.
        Agent nulls = (Agent) dao.getAll().get(1);
        assertNull(nulls.name);

        dao.update(new Agent("Bob", null, 2, "b.png"));
        // No row has id 3, so this update changes nothing, which the size check of 2 confirms.
        dao.update(new Agent("Nobody", "n", 3, null));
        rows = rows(dao);
        assertEquals(2, rows.size());
        assertEquals("Ann|Support|a.png", rows.get(1L));
        assertEquals("Bob|null|b.png", rows.get(2L));
    }
}
