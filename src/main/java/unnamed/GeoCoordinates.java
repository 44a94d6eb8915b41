package unnamed;

/**
 * Geografische Koordinaten in Grad, Höhe in Metern, Richtung in Grad; NaN, wenn unbekannt.
 */
public class GeoCoordinates {

    final double latitude, longitude;
    final float altitude, direction;

    public GeoCoordinates(double latitude, double longitude, float altitude, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.direction = direction;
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

    public float getDirection() {
        return direction;
    }
}
