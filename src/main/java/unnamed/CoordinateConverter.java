/*
 * Copies longitude into valueX and latitude into valueY of a new Coordinate2D on each call,
 * without any scaling or projection.
 */
package unnamed;

/**
 * Wandelt geografische Koordinaten in Kartenkoordinaten (x Länge, y Breite) um.
 */
public class CoordinateConverter {

    final GeoCoordinates coordinates;

    public CoordinateConverter(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public Coordinate2D toMapCoordinate() {
        Coordinate2D c = new Coordinate2D();
        c.valueX = coordinates.getLongitude();
        c.valueY = coordinates.getLatitude();
        return c;
    }
}
