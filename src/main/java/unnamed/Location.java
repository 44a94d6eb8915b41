/*
 * Wraps one GpsPosition in a public, mutable field.
 */
package unnamed;

/**
 * Ein Ort einer Markierung.
 */
public class Location {

	public GpsPosition point;

	public Location(GpsPosition point) {
		this.point = point;
	}
}
