package unnamed;

/**
 * Eine Positionsmeldung: Genauigkeit, Richtung, Geschwindigkeit und Satelliten.
 */
public interface UpdateContext {

    float getAccuracy();

    float getDirection();

    float getSpeed();

    int getSatelliteCount();
}
