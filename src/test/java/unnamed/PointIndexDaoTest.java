/*
 * Tests for PointIndexDao against an in-memory SQLite database wrapped in Database, using a fresh
 * database for each test and closing the dao afterwards. They check that the schema is built once
 * and can be forced anew, that a saved item loads back with every field, and that later saves
 * update rows in place. They also check bounded cluster queries, group deletion together with its
 * children, and reindexing, using raw SQL to inspect or tamper with rows behind the dao's back.
 */
package unnamed;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Iterator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class PointIndexDaoTest {

    SQLiteDatabase db;
    PointIndexDao dao;

    @Before
    public void open() {
        // A null path yields an in-memory database, so every test starts empty; constructing the
        // dao already creates the schema, since the first test finds eight indices without any
        // further call.
        db = SQLiteDatabase.create(null);
        dao = new PointIndexDao(new Database(db));
    }

    @After
    public void close() {
        dao.close();
    }

    /**
     * Runs a single-value query directly on the database, bypassing the dao, so tests can see what
     * was really stored.
     */
    long count(String sql) {
        return DatabaseUtils.longForQuery(db, sql, null);
    }

    /**
     * Saves an item with priority 4 and altitude 520.5 and returns it for later lookups.
     */
    PoiItem saved(String name, double lat, double lon) throws Exception {
        PoiItem p = new PoiItem(name, 4, new PoiPosition(new GpsPosition(lat, lon, 520.5f)));
        dao.save(p);
        return p;
    }

    @Test
    public void schemaIsCreatedOnceAndForceNewDropsIt() throws Exception {
        // Counts only user indices, leaving out SQLite's internal ones; a second dao on the same
        // database must neither drop rows nor add a second meta row, while createSchema(true)
        // empties tPointIndex but rebuilds the same eight indices and the single meta row.
        String indices = "SELECT COUNT(*) FROM sqlite_master WHERE type='index' AND name NOT LIKE 'sqlite%'";
        assertEquals(8, count(indices));
        saved("A", 48, 11);
        new PointIndexDao(new Database(db));
        assertEquals(1, count("SELECT COUNT(*) FROM tDbSchemeMetaInfo"));
        assertEquals(1, count("SELECT COUNT(*) FROM tPointIndex"));
        dao.createSchema(true);
        assertEquals(0, count("SELECT COUNT(*) FROM tPointIndex"));
        assertEquals(1, count("SELECT COUNT(*) FROM tDbSchemeMetaInfo"));
        assertEquals(8, count(indices));
    }

    @Test
    public void roundTripKeepsEveryFieldAndUpdatesOnlyChanges() throws Exception {
        PoiItem p = new PoiItem("Alm", 7, new PoiPosition(new GpsPosition(47.5, 11.25, 1200f)));
        p.setImagePath("alm.png");
        p.setParentId(java.util.UUID.randomUUID());
        dao.save(p);
        // Saving marks the item persisted and clean; findById builds a new instance rather than
        // returning the saved one.
        assertTrue(p.isPersisted() && !p.isDirty());

        PoiItem r = (PoiItem) dao.findById(p.getId());
        assertNotSame(p, r);
        assertEquals("Alm", r.getName());
        assertEquals("alm.png", r.getImagePath());
        assertEquals(47.5, r.getPosition().getLocation().getLatitude(), 0);
        assertEquals(11.25, r.getPosition().getLocation().getLongitude(), 0);
        assertEquals(1200f, r.getPosition().getLocation().getAltitude(), 0);
        assertEquals(RecordType.POI, r.getType());
        assertEquals(7, r.getPriority());
        assertEquals(p.getParentId(), r.getParentId());
        // After the parent is cleared and the item saved again, the stored parent comes back null,
        // so save writes the null instead of keeping the old id.
        p.setParentId(null);
        dao.save(p);
        assertNull(((PoiItem) dao.findById(p.getId())).getParentId());
        for (int level = 0; level < 5; level++) {
            assertEquals(p.getClusterIndex(level), r.getClusterIndex(level));
        }
        assertFalse(r.isDirty());

        // Properties are overwritten directly in the table; after only renaming r, the reload
        // still shows x.png and priority 7 and there is still one row, so save updates that row
        // and leaves the properties it was not given as changed.
        db.execSQL("UPDATE tPointIndex SET Properties=?", new Object[]{"imagepath=x.png"});
        r.setName("Huette");
        dao.save(r);
        r = (PoiItem) dao.findById(p.getId());
        assertEquals("Huette", r.getName());
        assertEquals(7, r.getPriority());
        assertEquals("x.png", r.getImagePath());
        assertEquals(1, count("SELECT COUNT(*) FROM tPointIndex"));
    }

    @Test
    public void imagePathWithASpaceOrNoneComesBackAsItWas() throws Exception {
        // b reuses a's position object; the path containing a space must come back exactly, and a
        // null path must come back as null.
        PoiItem a = new PoiItem("A", 1, new PoiPosition(new GpsPosition(48, 11, 0))), b = new PoiItem("B", 1, a.getPosition());
        a.setImagePath("/sd/mein bild.jpg");
        b.setImagePath(null);
        dao.save(a);
        dao.save(b);
        assertEquals("/sd/mein bild.jpg", ((PoiItem) dao.findById(a.getId())).getImagePath());
        assertNull(((PoiItem) dao.findById(b.getId())).getImagePath());
    }

    @Test
    public void queryClusterGivesOneLevelInsideBounds() throws Exception {
        saved("in1", 48.1, 11.1);
        saved("in2", 48.4, 11.3);
        saved("out", 50, 11.2);
        // The group is saved at a point inside the query bounds, yet only in1 and in2 are
        // returned, so the saved group is absent from this level-2 result.
        PoiCluster group = new PoiCluster();
        group.add(new PoiItem("g", 1, new PoiPosition(new GpsPosition(48.2, 11.2, 0))), false);
        dao.save(group);

        HashSet names = new HashSet();
        // The results show the bounds cover latitudes 48.0 to 48.5 and longitudes 11.0 to 11.5:
        // in1 and in2 fall inside, while out at latitude 50 does not.
        for (Iterator i = dao.queryCluster(2, new Bounds(11.5f, 48.5f, 11.0f, 48.0f), false).iterator(); i.hasNext();) {
            names.add(((PoiItem) i.next()).getName());
        }
        assertEquals(new HashSet(java.util.Arrays.asList("in1", "in2")), names);
    }

    @Test
    public void deleteRemovesGroupWithItsSubtree() throws Exception {
        PoiItem a = saved("a", 48, 11), b = saved("b", 48.001, 11), other = saved("c", 49, 11);
        PoiCluster group = new PoiCluster();
        group.add(a, true);
        group.add(b, true);
        // a is saved again after joining the group, so its stored parent id points at the group,
        // as the lookup below confirms.
        dao.save(a);
        dao.save(group);

        PoiCluster loaded = (PoiCluster) dao.findById(group.getId());
        assertEquals(group.getChildIds(), loaded.getChildIds());
        assertEquals(2, loaded.getChildCount());
        assertEquals(group.getId(), ((PoiItem) dao.findById(a.getId())).getParentId());

        // Deleting the group also removes a and b, so of the four rows only the unrelated item c
        // remains.
        dao.delete(group);
        assertEquals(1, count("SELECT COUNT(*) FROM tPointIndex"));
        assertNotNull(dao.findById(other.getId()));
    }

    @Test
    public void reindexRecomputesClusterIndicesAndDropsGroups() throws Exception {
        PoiItem p = saved("p", 48.3, 11.7);
        PoiCluster group = new PoiCluster();
        group.add(saved("q", 48.3, 11.7), false);
        dao.save(group);
        // A stale value is written into ClusterIndex3 directly; reindex must recompute it from the
        // position and also remove every Type=2 row, which here is the group.
        db.execSQL("UPDATE tPointIndex SET ClusterIndex3=?", new Object[]{99});

        dao.reindex();
        assertEquals(0, count("SELECT COUNT(*) FROM tPointIndex WHERE Type=2"));
        PoiItem r = (PoiItem) dao.findById(p.getId());
        assertEquals(StampCalculator.compute(3, 48.3, 11.7), r.getClusterIndex(3));
    }
}
