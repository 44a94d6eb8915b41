/*
 * Wraps one GpsPosition, which both getLocation and getCoordinate return, together with the
 * mutable pixel coordinates x and y.
 */
package unnamed;

/**
 * Position eines POIs.
 */
public class PoiPosition {

	private final GpsPosition location;

	public PoiPosition(GpsPosition location) {
		this.location = location;
	}

	public GpsPosition getLocation() {
		return location;
	}

	/** Lage auf der Karte in Bildpunkten der Welt, von PoiResult.addToIndex gesetzt. */
	public int x;
	public int y;

	public GpsPosition getCoordinate() {
		return location;
	}
}
