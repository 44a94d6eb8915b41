/*
 * The contract a waypoint form uses for position input: attach adds the fields to a panel, and
 * events and collapse state then go to the control.
 */
package unnamed;

/**
 * Die Eingabe einer Position in einem Formular.
 */
public interface CoordinateControl {

    void attach(WaypointPanel panel);

    /** Die eingegebene Position, null wenn sie keine ist. */
    GeoPoint getPosition();

    void setCollapsed(boolean collapsed);

    void handleEvent(UiEvent ev);
}
