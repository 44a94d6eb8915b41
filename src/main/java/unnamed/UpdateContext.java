/*
 * Read-only view of one position report, with accuracy, heading and speed as floats and the
 * satellite count as an int.
 */
package unnamed;

/**
 * Eine Positionsmeldung: Position, Genauigkeit, Richtung, Geschwindigkeit und Satelliten.
 */
public interface UpdateContext {

    float getAccuracy();

    float getDirection();

    float getSpeed();

    int getSatelliteCount();

    GeoPoint getCoordinate();

    /** Die Position mit Höhe und Zeit der Messung. */
    GpsPosition getPosition();
}
