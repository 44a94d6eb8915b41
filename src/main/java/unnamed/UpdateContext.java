package unnamed;

/**
 * Eine Positionsmeldung: Position, Genauigkeit, Richtung, Geschwindigkeit und Satelliten.
 */
public interface UpdateContext {

    float getAccuracy();

    float getDirection();

    float getSpeed();

    int getSatelliteCount();

    GpsPosition getPosition();
}
