/*
 * Holds one statistic result: a key, a name and a Vector of track points. It also holds a
 * ContentModel whose items are listed, appended and inserted by index, a Metrics object and the
 * last BaseStatistic value. count and itemAt refer to the model items, not to the points.
 */
package unnamed;

import java.util.Vector;

/**
 * Ergebnis einer Statistik: ein Track mit Schlüssel, Namen und Punkten.
 */
public class StatisticResult {

    String key;
    String name;
    final Vector points = new Vector();

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    final ContentModel model = new ContentModel();
    final Metrics metrics = new Metrics();
    /** Der Wert, den eine Statistik zuletzt ergab. */
    BaseStatistic value;

    public int count() {
        return model.items.size();
    }

    public ContentItem itemAt(int i) {
        return (ContentItem) model.items.elementAt(i);
    }

    public void append(ContentItem item) {
        model.items.addElement(item);
    }

    public void insert(ContentItem item, int i) {
        // Inserting shifts later items up, and an i above count throws
        // ArrayIndexOutOfBoundsException from Vector.
        model.items.insertElementAt(item, i);
    }

    /** Der i-te Punkt des Tracks. */
    public GeoPoint getPoint(int i) {
        // Casts to GeoPoint, so points must hold only GeoPoint objects.
        return (GeoPoint) points.elementAt(i);
    }
}
