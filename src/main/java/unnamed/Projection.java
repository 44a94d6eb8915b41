/*
 * One-method contract that maps a GPS position to map pixel coordinates in an xy array.
 */
package unnamed;

/**
 * Rechnet eine geografische Position in Bildpunkte der Karte um.
 */
public interface Projection {

    int[] toPixels(GpsPosition point, int[] xy);
}
