/*
 * A GPS position under its own type, adding nothing to GpsPosition.
 */
package unnamed;

/**
 * Eine Position des GPS-Empfängers.
 */
public class GpsFix extends GpsPosition {

	public GpsFix(double latitude, double longitude, float altitude) {
		super(latitude, longitude, altitude);
	}
}
