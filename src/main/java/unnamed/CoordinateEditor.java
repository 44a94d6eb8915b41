/*
 * Builds a checkbox plus latitude and longitude text fields for a waypoint form; attach adds them
 * to the panel in that order. Ticking or unticking the box arrives through handleEvent and shows
 * or hides both fields through setCollapsed. getPosition parses the current text on every call.
 */
package unnamed;

import android.text.InputType;

/**
 * Breite und Länge in Grad als Textfelder unter einem Haken, der sie auf- und zuklappt.
 */
public class CoordinateEditor implements CoordinateControl {

    /**
     * A numeric keyboard that also allows a decimal point and a minus sign, so negative
     * coordinates can be typed.
     */
    static final int NUMBER = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
            | InputType.TYPE_NUMBER_FLAG_SIGNED;

    final CheckBox expand = new CheckBox(UiText.COORDINATES_LABEL);
    final TextInputField latitude;
    final TextInputField longitude;

    public CoordinateEditor(WaypointPanel panel, GeoPoint position) {
        // With no position both fields start empty, so getPosition returns null until numbers are
        // typed.
        latitude = new TextInputField(UiText.LATITUDE_LABEL, position == null ? "" : String.valueOf(position.getLatitude()), 20, NUMBER);
        longitude = new TextInputField(UiText.LONGITUDE_LABEL, position == null ? "" : String.valueOf(position.getLongitude()), 20, NUMBER);
    }

    @Override
    public void attach(WaypointPanel panel) {
        panel.append(expand);
        panel.append(latitude);
        panel.append(longitude);
    }

    @Override
    public GeoPoint getPosition() {
        try {
            Coordinate2D c = new Coordinate2D();
            // Latitude goes to valueY and longitude to valueX, the same mapping
            // CoordinateConverter uses.
            c.valueY = Double.parseDouble(latitude.getText().trim());
            c.valueX = Double.parseDouble(longitude.getText().trim());
            return new GeoPoint(c);
        } catch (NumberFormatException e) {
            // One unparsable or empty field makes the whole position null, never a partly filled
            // one.
            return null;
        }
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        // The box is ticked when the fields are expanded, so its state and the fields' visibility
        // stay in step.
        expand.setChecked(!collapsed);
        // GONE rather than INVISIBLE, so the hidden fields take up no space.
        int v = collapsed ? android.view.View.GONE : android.view.View.VISIBLE;
        latitude.getView().setVisibility(v);
        longitude.getView().setVisibility(v);
    }

    @Override
    public void handleEvent(UiEvent ev) {
        if (ev.item == expand) {
            setCollapsed(!expand.isChecked());
        }
    }
}
