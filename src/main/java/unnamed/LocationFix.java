/*
 * Read-only accessors for one received location; implementers supply every value, and nothing here
 * computes one.
 */
package unnamed;

/**
 * Ein empfangener Standort.
 */
public interface LocationFix {

    boolean isValid();

    GeoCoordinates getCoordinates();

    float getAccuracy();

    float getSpeed();

    long getTimestamp();

    int getSatelliteCount();

    int getFixType();
}
