/*
 * A position update whose values can be set. The setters store coordinate, direction, speed and
 * accuracy, and the UpdateContext getters return them unchanged. getPosition builds a new
 * GpsPosition on each call from the coordinate, altitude and time. time, altitude and satellites
 * have no setters here, so they stay 0 unless set within the package.
 */
package unnamed;

/**
 * Eine Positionsmeldung, deren Werte sich setzen lassen.
 */
public class MutableUpdate implements UpdateContext {

    long time;
    float altitude, direction, accuracy, speed;
    GeoPoint coordinate;
    int satellites;

    public void setCoordinate(GeoPoint coordinate) {
        this.coordinate = coordinate;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public GeoPoint getCoordinate() {
        return coordinate;
    }

    @Override
    public float getDirection() {
        return direction;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public int getSatelliteCount() {
        return satellites;
    }

    /** Die Position mit Höhe und Zeit der Messung. */
    @Override
    public GpsPosition getPosition() {
        // coordinate must be set first; otherwise this throws NullPointerException.
        GpsPosition p = new GpsPosition(coordinate.getLatitude(), coordinate.getLongitude(), altitude);
        p.time = time;
        return p;
    }
}
