/*
 * Builds a position from a 2D coordinate, putting latitude first and fixing the altitude at 0.
 */
package unnamed;

/**
 * Punkt auf der Karte, ohne Hoehe.
 */
public class GeoPoint extends GpsPosition {

	/** Name des Punkts, null ohne. */
	String name;

	/**
	 * x ist die geografische Laenge, y die Breite, beide in Grad.
	 */
	public GeoPoint(Coordinate2D c) {
		super(c.valueY, c.valueX, 0);
	}
}
