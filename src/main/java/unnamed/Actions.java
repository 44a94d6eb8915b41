/*
 * Holds shared commands and static helpers. The helpers show a notice, centre the map on a track
 * loaded from a file, and hand a route to an external navigation app through an Android VIEW
 * intent.
 */
package unnamed;

/**
 * Gemeinsame Kommandos und Hinweise.
 */
public class Actions {

    public static final Command MAP_COMMAND = new Command("Karte", 0, 2);
    public static final Command TRACK_COMMAND = new Command("Track", 0, 3);

    /** Zeigt einen Hinweis über dem aktuellen Bildschirm. */
    public static void showNotice(String text, String detail) {
        Dialogs.showInfo(text, detail);
    }

    /**
     * Zeigt den Track mit dem Schlüssel (seinem Dateipfad) in der Mitte der Karte; er wird der
     * aktuelle und der Track der Navigation. Ist die Datei nicht lesbar, bleibt alles, wie es war.
     */
    public static void showTrack(String title, String key) throws java.io.IOException {
        TrackController t = new TrackController(new java.io.File(key));
        // Loading happens before anything is assigned, so an IOException from load leaves the
        // current track and the navigation state unchanged.
        Bounds area = t.load();
        TrackController.current = t;
        NavInfo nav = App.getCore().getNavInfo();
        nav.track = new Track(area);
        if (area != null) {
            // The centre is the midpoint of the bounds, e.g. minY 48, maxY 50, minX 8, maxX 10
            // give GpsPosition(49, 9, 0).
            nav.mapView.setCenter(new GpsPosition((area.minY + area.maxY) / 2, (area.minX + area.maxX) / 2, 0));
        }
        Navigator.getInstance().show(Navigator.getMainScreen().mapView);
        nav.refresh();
        // Die PoIs im Gebiet des Tracks kommen auf die Karte.
        App.getCore().poiPane.refresh();
    }

    /** Startet die Navigations-App von from (null: vom Standort) nach to. */
    public static void navigate(GeoPoint from, GeoPoint to) {
        // The destination always goes into daddr; saddr is appended only when from is not null.
        String uri = "https://maps.google.com/maps?daddr=" + to.getLatitude() + "," + to.getLongitude();
        if (from != null) {
            uri += "&saddr=" + from.getLatitude() + "," + from.getLongitude();
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(uri));
        // Restricting the intent to the configured package makes that app, not a chooser, handle
        // the view.
        intent.setPackage(PlatformServices.getInstance().getNavigationApp());
        javax.microedition.midlet.MIDlet.ges8().startActivity(intent);
    }
}
