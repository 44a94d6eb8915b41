/*
 * Starts route computation. Without a planned target it shows a notice. Otherwise it pushes a
 * navigation listener with the target and the initial bearing from the current position.
 */
package unnamed;

/**
 * Berechnet die Route vom Standort (ohne GPS der Mitte der Karte) zum Ziel der Planung und zeigt
 * ihre Vorschau.
 */
class RouteComputationOperation extends DialogHost {

    RouteComputationOperation(RoutePlanner parent) {
        super(parent);
    }

    void start() {
        GeoPoint to = parent.target;
        if (to == null) {
            Actions.showNotice(Strings.NO_TARGET, "");
            return;
        }
        GpsPosition from = App.getInstance().getNavigation().getCurrentPosition();
        Navigator.getInstance().push(new NavigationCommandListener(this, "track.png", to, heading(from, to)));
    }

    /** Anfangsrichtung von from nach to in Grad (0 = Nord). */
    static int heading(GpsPosition from, GpsPosition to) {
        double f1 = Math.toRadians(from.getLatitude());
        double f2 = Math.toRadians(to.getLatitude());
        double dl = Math.toRadians(to.getLongitude() - from.getLongitude());
        // Initial great-circle bearing: atan2 yields -180 to 180 degrees, and adding 360 before
        // the modulo maps that to 0 to 359, e.g. -90 becomes 270 (west).
        double t = Math.atan2(Math.sin(dl) * Math.cos(f2),
                Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl));
        return ((int) Math.round(Math.toDegrees(t)) + 360) % 360;
    }
}
