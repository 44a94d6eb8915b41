package unnamed;

/**
 * Texte der Oberfläche.
 */
public class Strings {
    public static final String NO_SCREEN_HOST = "Keine Anzeige vorhanden!";
    public static final String REMOVE_FAILED_TITLE = "Löschen fehlgeschlagen";
    public static final String REMOVE_FAILED_TEXT = "Der Wegpunkt ist nicht gespeichert und wurde nicht gelöscht.";
    public static final String POI_LIST = "PoI-Liste";
}
