package unnamed;

/**
 * Texte der Oberfläche.
 */
public class Strings {
    public static final String NO_SCREEN_HOST = "Keine Anzeige vorhanden!";
    public static final String loadErrorText = "Fehler beim Laden der Karten";
    public static final String loadFileError = "Fehler beim Lesen der Datei";
    public static final String loadNetworkError = "Fehler beim Laden aus dem Netz";
    public static final String settingKey = "network.url";
    public static final String ROUTES_LOAD_FAILED = "Routen konnten nicht geladen werden";
    public static final String loadAborted = "Laden abgebrochen";
    public static final String loadOffline = "Offline laden";
    public static final String loadOnline = "Online laden";
    public static final String cancel = "Abbrechen";
    public static final String loading = "Lade...";
    public static final String networkTitle = "Netzdaten";
    public static final String settingsTitle = "Einstellungen";
    public static final String networkUrl = "Adresse der Netzdaten: ";
    public static final String mapListTitle = "Karten";
    public static final String routesTitle = "Routen";
}
