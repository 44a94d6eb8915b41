/*
 * Copies time, altitude, direction, coordinate, accuracy, speed and satellite count into the
 * inherited fields of MutableUpdate.
 */
package unnamed;

/**
 * Die Positionsmeldung des Trackers zu einem Fix.
 */
public class PositionUpdate extends MutableUpdate {

    public PositionUpdate(LocationTracker source, long time, float altitude, float direction,
            GeoPoint coordinate, float accuracy, float speed, int satellites, int type) {
        this.time = time;
        this.altitude = altitude;
        this.direction = direction;
        this.coordinate = coordinate;
        this.accuracy = accuracy;
        this.speed = speed;
        this.satellites = satellites;
    }
}
