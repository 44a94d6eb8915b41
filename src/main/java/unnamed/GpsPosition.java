package unnamed;

/**
 * Geografische Position in Grad, mit Hoehe in Metern.
 */
public class GpsPosition {

	private final double latitude;
	private final double longitude;
	private final float altitude;

	public GpsPosition(double latitude, double longitude, float altitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getAltitude() {
		return altitude;
	}
}
