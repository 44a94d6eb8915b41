/*
 * Read-only view of a track's distance and elapsed seconds; the fields are set from within the
 * package.
 */
package unnamed;

/**
 * Strecke und Dauer (Sekunden) eines Tracks.
 */
public class Metrics {

    float distance;
    long elapsed;

    public float getDistance() {
        return distance;
    }

    public long getElapsed() {
        return elapsed;
    }
}
