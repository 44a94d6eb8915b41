package unnamed;

/**
 * Texte der Oberfläche.
 */
public class Strings {
    public static final String NO_SCREEN_HOST = "Keine Anzeige vorhanden!";
    public static final String STATISTICS = "Statistik";
    public static final String TRACK_MENU = "Track";
    public static final String TRACK_NAME = "Trackname";
    public static final String TRACK = "Track";
    public static final String NAVIGATE = "Navigieren";
    public static final String SEND = "Senden";
    public static final String GAIN_TITLE = "Steigung";
    public static final String GAIN_DESCRIPTION = "Höhengewinn pro Stunde";
    public static final String statisticTitle = "Max. Höhe";
    public static final String statisticSubtitle = "Grösste Höhe des Tracks";
    public static final String mid = "Teil";
    public static final String ERROR_MESSAGE = "Keine Werte für {0}";
    public static final String TRACK_PROPERTIES = "Track-Eigenschaften";
    public static final String ACTIVE = "Aktiv";
    public static final String VISIBLE = "Sichtbar";
    public static final String ACTION = "Ausführen";
    public static final String APPLY = "Übernehmen";
    public static final String CANCEL = "Abbrechen";
    public static final String FEATURE_UNAVAILABLE = "Funktion nicht verfügbar!";
    public static final String TRACK_NOT_VISIBLE = "Der Track ist nicht sichtbar!";
    public static final String RENAME_FAILED = "Umbenennen fehlgeschlagen!";
}
