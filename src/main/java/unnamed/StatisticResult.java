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

    /** Der i-te Punkt des Tracks. */
    public GeoPoint getPoint(int i) {
        return (GeoPoint) points.elementAt(i);
    }
}
