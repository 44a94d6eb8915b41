/*
 * Wraps one named LocationManager provider. setListener alone registers and unregisters: it drops
 * the previous listener and its childListener, links the new one to this controller and requests
 * updates from the provider and, where possible, from the network. The listener's state drives the
 * queries: 2 makes isReady false and 3 makes hasError true.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Ein Standort-Provider von Androids LocationManager. Der Listener bekommt die Fixe des
 * Providers und, bis Satelliten gesehen werden, die des Netzwerks über seinen childListener.
 */
public class PositionProvider extends LocationController implements GpsControl {

    final String name;
    LocationListenerBase listener;

    PositionProvider(LocationManager manager, String name) {
        this.locationManager = manager;
        this.name = name;
    }

    /** Der beste eingeschaltete Provider, der criteria erfüllt, ohne Kriterien GPS oder Netzwerk; sonst null. */
    public static PositionProvider create(LocationCriteria criteria) {
        LocationManager m = (LocationManager) MIDlet.ges8().getSystemService(Context.LOCATION_SERVICE);
        String name = null;
        // Without criteria, GPS is preferred over the network, and if neither is enabled the
        // result is null.
        if (criteria != null) {
            // getBestProvider lockert die Kriterien, wenn keiner sie erfüllt
            name = m.getProviders(criteria, true).isEmpty() ? null : m.getBestProvider(criteria, true);
        } else if (m.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            name = LocationManager.GPS_PROVIDER;
        } else if (m.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            name = LocationManager.NETWORK_PROVIDER;
        }
        return name == null ? null : new PositionProvider(m, name);
    }

    public LocationFix getLastLocation() {
        return fix;
    }

    public int getProviderState() {
        return listener != null ? 2 : 3;
    }

    /** Verwirft die empfangenen Standorte. */
    public void reset() {
        fix = null;
        lastLocation = null;
    }

    /** Meldet l mit dem Intervall in Sekunden an, null meldet ab. */
    public void setListener(LocationListenerBase l, int interval, int timeout, int maxAge) {
        if (listener != null) {
            // The childListener is removed as well, because it may have been registered for
            // network updates.
            locationManager.removeUpdates(listener);
            locationManager.removeUpdates(listener.childListener);
        }
        listener = l;
        // Cleared on every call, including unregistering, and set again only when network updates
        // are requested.
        singleShotPending = false;
        if (l == null) {
            return;
        }
        // Links the listener to this provider before any update can arrive.
        l.controller = this;
        // Converts seconds to milliseconds and turns negatives into 0, so 5 gives 5000 and -3
        // gives 0; the minimum distance is 0.
        long time = Math.max(0, interval) * 1000L;
        // Updates arrive on the main looper, so the listener's callbacks run on the main thread.
        locationManager.requestLocationUpdates(name, time, 0, l, Looper.getMainLooper());
        // Network updates are added only when this provider is not the network one and the device
        // lists a network provider, whether or not it is enabled.
        if (!LocationManager.NETWORK_PROVIDER.equals(name)
                && locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, time, 0, l.childListener, Looper.getMainLooper());
            singleShotPending = true;
        }
    }

    @Override
    public boolean isEnabled() {
        return locationManager.isProviderEnabled(name);
    }

    /** Nicht bereit, solange der Provider vorübergehend nicht verfügbar ist. */
    @Override
    public boolean isReady() {
        // Without a listener the provider counts as ready.
        return listener == null || listener.state != 2;
    }

    /** Fehler, wenn der Provider außer Betrieb ist. */
    @Override
    public boolean hasError() {
        return listener != null && listener.state == 3;
    }

    @Override
    public boolean hasCompass() {
        return Compass.hasSensor();
    }

    @Override
    public boolean isGpsEnabled(boolean fast) {
        // The fast flag is ignored; only the GPS provider's enabled state is checked, whatever
        // provider this object wraps.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Eine App kann GPS nicht schalten: wahr, wenn es schon so steht. */
    @Override
    public boolean setGpsEnabled(boolean enabled) {
        return isGpsEnabled(true) == enabled;
    }
}
