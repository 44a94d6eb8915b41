/*
 * Covers several track data types. It checks how LayerItem copies are inserted into and removed
 * from a StatisticResult, and how gain and maximum values land in the shared Statistics slots. It
 * also checks how TreeItem derives its kind and display name from an ItemSpec, and how ValueList
 * codes and joins labels.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;

import wmdev.apps.navBrowser.AppTestRunner;

/** Layers, statistics, tree items, value lists. */
@RunWith(AppTestRunner.class)
public class TrackDataTest {

    /**
     * Only the timestamp is set, so items can be told apart by position and timestamp.
     */
    static ContentItem item(long time) {
        ContentItem i = new ContentItem(null, null, null);
        i.timestamp = time;
        return i;
    }

    @Test
    public void layerCopiesAreAddedAndTheLastRunRemoved() {
        StatisticResult layers = new StatisticResult(), group = new StatisticResult();
        layers.append(item(1));
        layers.append(item(9));
        ContentItem a = item(0), b = item(0);
        group.append(a);
        group.append(b);

        // Starting from two plain items stamped 1 and 9, the two calls add four LayerItem copies,
        // six items in all. The copy at index 0 wraps b and carries timestamp 1. The copy at index
        // 4 wraps a and sits just before the item stamped 9.
        LayerItem.addCopies(layers, group, true);
        LayerItem.addCopies(layers, group, false);
        assertSame(b, ((LayerItem) layers.itemAt(0)).source);
        assertEquals(1, layers.itemAt(0).timestamp);
        assertSame(a, ((LayerItem) layers.itemAt(4)).source);
        assertEquals(9, layers.itemAt(5).timestamp);

        // Each call removes one run of copies of the group, two items at a time. Afterwards four
        // items remain, with the one stamped 9 at index 3; once no copies are left the count is 0.
        assertEquals(2, LayerItem.removeItems(layers, group));
        assertEquals(9, layers.itemAt(3).timestamp);
        assertEquals(2, LayerItem.removeItems(layers, group));
        assertEquals(0, LayerItem.removeItems(layers, group));
    }

    @Test
    public void gainAndMaximumStatistics() {
        // Clearing App.instance makes getInstance() build a fresh App, so the Statistics values
        // start empty.
        App.instance = null;
        Statistics stats = App.getInstance().getStatistics();
        GainStatistic gain = new GainStatistic(7);
        stats.result = new StatisticResult();
        stats.result.metrics.distance = 5000;
        stats.result.metrics.elapsed = 1800;
        gain.update(null, 0);
        // 5000 distance over 1800 elapsed, scaled to 3600, gives 5000 × 3600 / 1800 = 10000 in
        // slot 7.
        assertEquals(10000, stats.values.get(7));
        stats.result.metrics.elapsed = 600;
        stats.result.metrics.distance = 1;
        gain.update(null, 0);
        // The second rate, 1 over 600, is far lower, yet slot 7 keeps 10000, so a lower rate does
        // not replace it.
        assertEquals(10000, stats.values.get(7));

        StatisticValue v = new StatisticValue(3);
        v.value = 50;
        v.update(null, 0);
        assertEquals(50, v.maxValue);
        assertEquals(50, stats.values.get(3));

        stats.lastResult = new StatisticResult();
        stats.lastResult.value = v;
        StatisticValue w = new StatisticValue(4);
        // w has no value of its own but takes maxValue 50 from stats.lastResult.value. Slot 4
        // stays null, so this update publishes nothing.
        w.update(null, 0);
        assertEquals(50, w.maxValue);
        assertNull(stats.values.get(4));
    }

    static int kind(String display, int prio, boolean folder, boolean composite) {
        return new TreeItem(new ItemSpec("n", null, display, prio, folder, composite)).kind;
    }

    @Test
    public void treeItemKindAndIdentity() {
        // The kind codes are: composite with a display name gives 7, a folder gives 3, and
        // composite with an empty or null display name gives 4.
        assertEquals(7, kind("d", 0, false, true));
        assertEquals(3, kind("d", 0, true, false));
        assertEquals(4, kind("", -1, false, true));
        assertEquals(4, kind(null, 0, false, true));
        ItemSpec spec = new ItemSpec("n", null, "x", -1, false, false);
        spec.prefixIndex = 2;
        TreeItem t = new TreeItem(spec);
        // A prefixIndex of 2 sets kind 2 and puts "Teil:2 " before the display name.
        assertEquals(2, t.kind);
        assertEquals("Teil:2 x", t.displayName);
        // Equality ignores kind and display name: a TreeItem built only from "n" and null equals
        // t.
        assertEquals(new TreeItem("n", null), t);
    }

    static ValueItem value(String name, String label, boolean hidden) {
        ValueItem v = new ValueItem();
        v.name = name;
        v.label = label;
        v.hidden = hidden;
        return v;
    }

    @Test
    public void valueListCodesAndJoinsShownIncludedLabels() {
        // The list's names are separated by '@'. addItem returns an item's index in that list, or
        // -1 when the name is not listed.
        ValueList list = new ValueList("Farben", "rot@gruen@blau", 0, "Farben");
        assertEquals(0, list.addItem(value("rot", "Rot", false)));
        assertEquals(-1, list.addItem(value("gelb", "Gelb", false)));
        assertEquals(2, list.addItem(value("blau", "Blau", true)));
        assertEquals(1, list.addItem(value("gruen", "Grün", false)));
        // Only shown, listed items join, in list order. Gelb is not listed and Blau is hidden,
        // which leaves "Rot@Grün".
        assertEquals("Rot@Grün", list.getJoinedName());
    }
}
