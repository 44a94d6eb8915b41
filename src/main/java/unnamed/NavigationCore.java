/*
 * Builds the map and everything around it: a MapView, a track pane and a PoI pane on it, the
 * NavInfo for that map, and a TrackModel. onPositionChanged recentres the map on the current fix
 * before forwarding to the PoI pane. The instance initializer posts a first PoI refresh to the
 * main thread when an app context exists.
 */
package unnamed;

/**
 * Der Kern der Navigation: hält die Kartenansicht.
 */
public class NavigationCore implements NavContext {

    public Screen getView() {
        return Navigator.getMainScreen();
    }

    /** Die Karte mit der Linie des Tracks und der PoI-Ebene darüber. */
    final MapView mapView = new MapView();
    /**
     * Field initializers run in order, so mapView already exists when the panes and NavInfo
     * receive it.
     */
    final TrackPane trackPane = new TrackPane(mapView);
    final PoiDrawingPane poiPane = new PoiDrawingPane(mapView);
    final NavInfo navInfo = new NavInfo(mapView);
    final TrackModel trackModel = new TrackModel();

    public MapView getMapView() {
        return mapView;
    }

    public NavInfo getNavInfo() {
        return navInfo;
    }

    public TrackModel getTrackModel() {
        return trackModel;
    }

    /** Eine neue Position: die Karte folgt ihr, die PoI-Ebene wählt den nächsten PoI. */
    public void onPositionChanged(PositionSource sender) {
        if (navInfo.fix != null) {
            // Without a fix, the map keeps its centre.
            mapView.setCenter(navInfo.fix);
        }
        poiPane.onPositionChanged(sender);
    }

    /** Der Punktindex in der Datenbank der App. */
    public PointIndexDao openStore(String name) {
        // name is ignored; the store always opens the app's database.
        return new PointIndexDao(Database.open(javax.microedition.midlet.MIDlet.ges8()));
    }

    /** Angaben zu einem eben eingespielten Update, null ohne. */
    public Object getUpdateInfo() {
        return updateInfo;
    }

    Object updateInfo;

    {
        // Die PoI-Ebene holt ihre Daten, sobald die App läuft.
        if (javax.microedition.midlet.MIDlet.ges8() != null) {
            Navigator.invokeLater(new Runnable() {
                @Override
                public void run() {
                    poiPane.refresh();
                }
            });
        }
    }
}
