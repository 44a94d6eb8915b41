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
}
