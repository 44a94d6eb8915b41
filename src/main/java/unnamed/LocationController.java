/*
 * Shared, mutable state of Android location updates, held in public fields; getCurrentLocation
 * wraps the last android.location.Location each time it is called.
 */
package unnamed;

import android.location.Location;
import android.location.LocationManager;

/**
 * Zustand der Standortabfrage über Androids LocationManager, den der Listener fortschreibt.
 */
public class LocationController {

    public LocationManager locationManager;
    /** Feste Höhe, die die des Fixes ersetzt, wenn sie positiv ist. */
    public float altitude;
    public Location lastLocation;
    public int satellites;
    public boolean satellitesUnknown;
    public boolean singleShotPending;
    /** Der zuletzt gemeldete Standort, null wenn keiner gilt. */
    ExtendedLocation fix;

    /** Der letzte empfangene Standort als Fix mit Satelliten. */
    public ExtendedLocation getCurrentLocation() {
        // A new ExtendedLocation on every call, so callers never share one; null before the first
        // location arrives.
        return lastLocation == null ? null : new ExtendedLocation(lastLocation, true, null);
    }
}
