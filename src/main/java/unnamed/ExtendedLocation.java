/*
 * Turns an Android Location into a LocationFix. The constructor copies the location, keeps the
 * given validity flag and puts the given bundle in place of its extras. The fix type is set
 * separately through setFlags, and the satellite count is read from the extras each time it is
 * asked for.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

/**
 * Ein Android-Standort mit Satellitenzahl (Extras "satellites") und Art des Fixes.
 */
public class ExtendedLocation extends Location implements LocationFix {

    final boolean valid;
    int flags;

    /** valid: ein Fix mit Satelliten oder eine Netzwerkposition. */
    public ExtendedLocation(Location location, boolean valid, Bundle extras) {
        super(location);
        this.valid = valid;
        // Replaces the extras that the copy brought along, so the satellite count comes from this
        // bundle.
        setExtras(extras);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public GeoCoordinates getCoordinates() {
        // A missing altitude or bearing becomes NaN, which GeoCoordinates treats as unknown.
        return new GeoCoordinates(getLatitude(), getLongitude(),
                hasAltitude() ? (float) getAltitude() : Float.NaN,
                hasBearing() ? getBearing() : Float.NaN);
    }

    @Override
    public long getTimestamp() {
        return getTime();
    }

    @Override
    public int getSatelliteCount() {
        // With no extras, or no "satellites" entry, the count is 0.
        return getExtras() == null ? 0 : getExtras().getInt("satellites", 0);
    }

    @Override
    public int getFixType() {
        return flags;
    }
}
