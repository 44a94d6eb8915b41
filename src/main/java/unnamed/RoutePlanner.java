/*
 * Route-planning form. chooseTarget collects the waypoints held by the PoiController and lets the
 * user pick one in a dialog; the pick becomes target and is shown as a form item.
 * RouteComputationOperation reads target from here. cancel returns to the main screen, and showMap
 * sets a rendered route image as the map area's background.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import android.graphics.drawable.BitmapDrawable;

/**
 * Die Routenplanung: ihre Punkte und ihr Ziel als Formular (der Editor). Das Ziel wird aus den
 * Punkten gewählt; eine Berechnung endet mit cancel oder mit ihrer Vorschau auf der Karte.
 */
class RoutePlanner extends BaseForm {

    final RoutePlanner editor = this;
    /** Die Punkte, aus denen das Ziel gewählt wird. */
    final Vector points = new Vector();
    /**
     * Chosen destination; null until the user picks a point, which RouteComputationOperation
     * checks before computing.
     */
    GeoPoint target;
    boolean active;

    RoutePlanner() {
        super(Strings.ROUTE_TITLE);
        addCommand(Navigator.BACK_COMMAND);
        setListener(Navigator.defaultHandler);
    }

    void setActive(boolean active) {
        this.active = active;
    }

    /** Zeigt die Wegpunkte, die der PoiController hält, zur Wahl des Ziels über dem Editor. */
    void chooseTarget() {
        setActive(true);
        Navigator.getInstance().show(this);
        // Rebuilt on every call, so the choice reflects the current POI results rather than an
        // earlier list.
        points.removeAllElements();
        ObjectList pois = PoiController.getInstance().getResults().getPois();
        for (int i = 0; i < pois.size(); i++) {
            PoiItem poi = (PoiItem) pois.get(i);
            GeoPoint point = poi.getPosition().getLocation().toGeoPosition();
            // The name is copied onto the point so the choice dialog can label it.
            point.name = poi.getName();
            points.addElement(point);
        }
        GeoPoint[] locs = new GeoPoint[points.size()];
        points.copyInto(locs);
        Navigator.getInstance().push(new DialogCloseHandler(new DialogHost(this), locs, null, new DialogCallback() {
            @Override
            public void call(GeoPoint point) {
                target = point;
                // clear runs before append, so a new choice is shown in place of the previous one.
                clear();
                BaseItem item = new BaseItem(Strings.TARGET_SET_TITLE);
                item.setStyle(MapHost.STYLE_LINK);
                // Shown as latitude, then longitude, separated by a comma.
                item.setText(point.getLatitude() + ", " + point.getLongitude());
                append(item);
            }
        }, true));
    }

    /** Bricht die Berechnung ab und kehrt zur Karte zurück. */
    void cancel() {
        Navigator.getInstance().show(Navigator.getMainScreen());
        Actions.showNotice(Strings.ROUTE_CANCELLED, "");
    }

    /** Zeigt das Bild der Route auf der Karte. */
    void showMap(GeoPoint center, Surface image) {
        MainScreen main = Navigator.getMainScreen();
        // getView runs first so the main screen has built its views before mapArea is touched.
        main.getView();
        main.mapArea.setBackground(new BitmapDrawable(MIDlet.ges8().getResources(), image.bitmap));
        Navigator.getInstance().show(main);
    }
}
