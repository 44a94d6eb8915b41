/*
 * A position in degrees with altitude, plus a measurement time. It gives great-circle distances,
 * text forms of the time and coordinates, and a conversion to GeoPoint.
 */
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

	/** Der Punkt ohne Hoehe. */
	public GeoPoint toGeoPosition() {
		// GeoPoint swaps the values back, so latitude and longitude survive and the altitude
		// becomes 0.
		Coordinate2D c = new Coordinate2D();
		c.valueX = longitude;
		c.valueY = latitude;
		return new GeoPoint(c);
	}

	/** Zeitpunkt der Messung in ms. */
	long time;

	/** Uhrzeit der Messung. */
	public String getTimeText() {
		// Uses the default time zone, so the time shown is local; a time left at 0 shows the epoch
		// in that zone.
		return new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(time));
	}

	/** Entfernung in Metern (Großkreis). */
	public double distanceTo(GpsPosition other) {
		double lat1 = Math.toRadians(latitude);
		double lat2 = Math.toRadians(other.latitude);
		// Haversine: a is the square of half the chord length between the points on a unit sphere.
		double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
				* Math.pow(Math.sin(Math.toRadians(other.longitude - longitude) / 2), 2);
		// Mean Earth radius in metres; example: two points 1 degree of latitude apart on one
		// meridian give about 111195 m.
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	/** Breite und Länge in Grad, fünf Nachkommastellen. */
	public String format() {
		// Locale.US keeps the decimal point on every device; example: 48.137154, 11.576124 gives
		// "48.13715, 11.57612".
		return String.format(java.util.Locale.US, "%.5f, %.5f", latitude, longitude);
	}
}
