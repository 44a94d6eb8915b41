/*
 * A GPS position that also carries a direction, stored unchanged, NaN included.
 */
package unnamed;

/**
 * Geografische Koordinaten in Grad, Höhe in Metern, Richtung in Grad; NaN, wenn unbekannt.
 */
public class GeoCoordinates extends GpsPosition {

    final float direction;

    public GeoCoordinates(double latitude, double longitude, float altitude, float direction) {
        super(latitude, longitude, altitude);
        this.direction = direction;
    }

    public float getDirection() {
        return direction;
    }
}
