/*
 * German labels for the waypoint form. They are compile-time String constants, so Java copies
 * their values into the classes that use them, and a change only takes effect once those classes
 * are recompiled as well.
 */
package unnamed;

/**
 * Texte des Wegpunkt-Formulars.
 */
public class UiText {

    public static final String WAYPOINT_TITLE = "Wegpunkt";
    public static final String BACK_LABEL = "Zurück";
    public static final String OK_LABEL = "OK";
    public static final String NAME_LABEL = "Name";
    public static final String CATEGORY_LABEL = "Kategorie";
    public static final String ROW_TITLE = "Bild";
    public static final String ROW_SUBTITLE = "Bild zum Wegpunkt";
    public static final String SPACER_TEXT = "";
    public static final String WAIT_TEXT = "Bitte warten...";
    public static final String COORDINATES_LABEL = "Koordinaten";
    public static final String LATITUDE_LABEL = "Breite";
    public static final String LONGITUDE_LABEL = "Länge";
}
