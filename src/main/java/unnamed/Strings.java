package unnamed;

/**
 * Texte der Oberfläche.
 */
public class Strings {
    public static final String NO_SCREEN_HOST = "Keine Anzeige vorhanden!";
    public static final String GPS_MENU = "GPS";
    public static final String GPS = "GPS-Daten";
    public static final String OPEN_GPS = "GPS verbinden";
    public static final String CLOSE_GPS = "GPS trennen";
    public static final String SEARCH_GPS = "GPS suchen";
    public static final String SELECT = "Auswählen";
    public static final String PLEASE_WAIT = "Bitte warten...";
    public static final String ERROR = "Fehler";
    public static final String GPS_RECONNECT_FAILED = "Das GPS konnte nicht wieder verbunden werden.";
    public static final String GPS_TITLE = "GPS";
    public static final String GPS_STATUS = "GPS an";
    public static final String GPS_OFF = "GPS aus";
    public static final String GPS_DISABLED_MSG = "GPS ist ausgeschaltet. Bitte in den Einstellungen einschalten.";
    public static final String GPS_NOT_READY_MSG = "GPS ist noch nicht bereit.";
    public static final String GPS_ERROR_MSG = "GPS ist außer Betrieb.";
    public static final String NO_COMPASS_MSG = "Kein Kompass vorhanden: die Richtung kommt aus der Bewegung.";
}
