/*
 * Form for a new waypoint, prefilled with an empty name, 0 and the navigation's current position.
 * On OK a valid waypoint is queued with PoiController before the form closes; every other command
 * just dismisses it.
 */
package unnamed;

/**
 * Das Formular für einen neuen Wegpunkt (die Aktion "Wegpunkt hinzufügen" der Karte): OK gibt den
 * Wegpunkt an den PoiController, Zurück kehrt zurück.
 */
public class AddWaypointPanel extends WaypointPanel {

    public AddWaypointPanel(PoiItem item) {
        super(UiText.WAYPOINT_TITLE, item);
    }

    /** Öffnet das Formular für einen Wegpunkt an der Position des GPS, sonst der Mitte der Karte. */
    public static void open() {
        GeoPoint position = App.getInstance().getNavigation().getCurrentPosition().toGeoPosition();
        new AddWaypointPanel(new PoiItem("", 0, position)).registerSelf();
    }

    @Override
    public void onEvent(LabelItem c, AppScreen s) {
        if (c == OK_COMMAND) {
            PoiItem poi = getWaypoint();
            // ohne gültige Position bleibt das Formular offen
            if (poi == null) {
                return;
            }
            // The waypoint is queued with a null second argument, and the form is dismissed right
            // after.
            PoiController.getInstance().queueWaypoint(poi, null);
        }
        Navigator.dismiss();
    }

    /**
     * Events from the event system are ignored by this form.
     */
    @Override
    public void handleEvent(EventType action, Event message) {
    }
}
