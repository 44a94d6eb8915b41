/*
 * Unit tests for PoiItem, StampCalculator and PoiClusterer, built on items placed at fixed
 * coordinates. The tests check that a position fills one cluster stamp per level, that setters
 * mark an item dirty only when something really changes, and that an image path travels through
 * the item's text properties. They also check that the clusterer merges nearby items into one
 * labelled cluster with a length-limited label.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import org.junit.Test;

public class PoiTest {

    /**
     * Builds an item with priority 1 at altitude 0 and sets its label to its name, so cluster
     * labels can be compared against item names.
     */
    static PoiItem poi(String name, double lat, double lon) {
        PoiItem p = new PoiItem(name, 1, new PoiPosition(new GpsPosition(lat, lon, 0)));
        p.setLabel(name);
        return p;
    }

    @Test
    public void positionFillsClusterSlotsAndChangesMarkTheRecord() {
        PoiItem p = poi("A", 48.1, 11.5);
        // Levels 0 to 4 each hold the stamp for the position; outside that range getClusterIndex
        // answers -1, as the checks for 5 and -1 show.
        for (int level = 0; level < 5; level++) {
            assertEquals(StampCalculator.compute(level, 48.1, 11.5), p.getClusterIndex(level));
        }
        assertEquals(-1, p.getClusterIndex(5));
        assertEquals(-1, p.getClusterIndex(-1));
        assertTrue(p.isPositionChanged());

        // Clearing the flag before each setter shows which call sets it; adding the same tag a
        // second time leaves the item clean, so a duplicate tag counts as no change.
        p.setDirty(false);
        assertFalse(p.isDirty());
        p.setName("B");
        assertTrue(p.isDirty());
        p.setDirty(false);
        p.setPriority(3);
        assertTrue(p.isDirty());
        p.setDirty(false);
        UUID tag = UUID.randomUUID();
        p.addTag(tag);
        assertTrue(p.isDirty());
        p.setDirty(false);
        p.addTag(tag);
        assertFalse(p.isDirty());
        // A new parent id sets both pending and dirty, and setDirty(false) clears pending as well.
        p.setParentId(UUID.randomUUID());
        assertTrue(p.isPending() && p.isDirty());
        p.setDirty(false);
        assertFalse(p.isPending() || p.isDirty());

        // The image path is kept in the text as "imagepath=..." and the constructor that takes
        // text parses it back, as the copy built from p.getText() shows.
        p.setImagePath("img/a.png");
        assertTrue(p.isBufferActive() && p.isDirty());
        assertEquals("imagepath=img/a.png", p.getText());
        PoiItem copy = new PoiItem(UUID.randomUUID(), null, new long[5], RecordType.POI, 1, "A", p.getText(), null);
        assertEquals("img/a.png", copy.getImagePath());
    }

    @Test
    public void stampsSplitTheWorldIntoGrowingCells() {
        // Points about 0.02 degrees apart share a level-4 stamp but not a level-0 stamp, so cells
        // grow with the level; swapping latitude and longitude also changes the stamp.
        assertEquals(StampCalculator.compute(4, 48.001, 11.001), StampCalculator.compute(4, 48.02, 11.02));
        assertNotEquals(StampCalculator.compute(0, 48.001, 11.001), StampCalculator.compute(0, 48.02, 11.02));
        assertNotEquals(StampCalculator.compute(0, 48.001, 11.001), StampCalculator.compute(0, 11.001, 48.001));
        assertEquals(-1, StampCalculator.compute(5, 48, 11));
        assertEquals(-1, StampCalculator.compute(0, 91, 11));
    }

    @Test
    public void nearbyItemsBecomeOneLabelledCluster() {
        PoiClusterer c = new PoiClusterer();
        // With cells of 0.01, A and B (0.005 and 0.004 apart) fall together while Far at 49/12
        // stays alone, which gives two store entries.
        c.setCellSize(0.01);
        PoiItem a = poi("A", 48.000, 11.000), b = poi("B", 48.005, 11.004), far = poi("Far", 49, 12);
        c.addPois(Arrays.asList(a, b, far), true);
        PoiStore store = c.getClusterStore();
        assertEquals(2, store.size());
        // Store order is not fixed, so the cluster is whichever entry is not far.
        PoiCluster cluster = (PoiCluster) store.get(store.indexOf(far) == 0 ? 1 : 0);
        assertEquals("A, B", cluster.getLabel());
        assertEquals(RecordType.CLUSTER, cluster.getType());

        // D joins the existing cell and extends the label, and re-adding A does not count it
        // twice, so there are still three children; only the cluster and far are recorded as
        // changed.
        c.addPoi(poi("D", 48.002, 11.009), true, false);
        c.addPoi(a, true, false);
        assertEquals("A, B, D", cluster.getLabel());
        assertEquals(3, cluster.getChildCount());
        assertEquals(2, store.size());
        assertEquals(new HashSet(Arrays.asList(cluster.getId(), far.getId())), c.changedPois.keySet());
        assertTrue(c.mergedPois.isEmpty());
    }

    @Test
    public void longClusterLabelsAreCut() {
        PoiClusterer c = new PoiClusterer();
        c.setCellSize(0.01);
        // Labels are joined with ", " and cut to 47 characters plus "..."; x + ", " + y is already
        // 62 characters, so Z never appears even though it is the third child.
        String x = "Xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx", y = "Yyyyyyyyyyyyyyyyyyyyyyyyyyyyyy";
        c.addPois(Arrays.asList(poi(x, 48, 11), poi(y, 48.001, 11), poi("Z", 48.002, 11)), true);
        PoiCluster cluster = (PoiCluster) c.getClusterStore().get(0);
        assertEquals((x + ", " + y).substring(0, 47) + "...", cluster.getLabel());
        assertEquals(3, cluster.getChildCount());
    }
}
