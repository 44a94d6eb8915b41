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

    public static final String ROOT_TITLE = "Werkzeuge";
    public static final String WAYPOINT_TITLE = "Wegpunkte";
    public static final String WAYPOINT_DESCRIPTION = "Wegpunkte anlegen und verwalten";
    public static final String ADD_WAYPOINT_TITLE = "Wegpunkt setzen";
    public static final String ADD_WAYPOINT_DESCRIPTION = "Neuen Wegpunkt an der Position anlegen";
    public static final String WAYPOINT_LIST_TITLE = "Wegpunktliste";
    public static final String WAYPOINT_LIST_DESCRIPTION = "Alle Wegpunkte anzeigen";
    public static final String TARGET_SET_WAYPOINT_TITLE = "Wegpunkt als Ziel";
    public static final String TARGET_SET_WAYPOINT_DESCRIPTION = "Einen Wegpunkt als Ziel wählen";
    public static final String TRACK_TITLE = "Track";
    public static final String TRACK_DESCRIPTION = "Tracks aufzeichnen und anzeigen";
    public static final String RECORD_TRACK_TITLE = "Track aufzeichnen";
    public static final String RECORD_TRACK_DESCRIPTION = "Aufzeichnung des Tracks starten";
    public static final String EDIT_TRACK_TITLE = "Track bearbeiten";
    public static final String EDIT_TRACK_DESCRIPTION = "Eigenschaften des Tracks ändern";
    public static final String EDIT_TRACK_POINTS_TITLE = "Trackpunkte bearbeiten";
    public static final String EDIT_TRACK_POINTS_DESCRIPTION = "Punkte des Tracks ändern";
    public static final String SHOW_TRACK_TITLE = "Track anzeigen";
    public static final String SHOW_TRACK_DESCRIPTION = "Einen Track aus einer Datei anzeigen";
    public static final String CLOSE_TRACK_TITLE = "Track schließen";
    public static final String CLOSE_TRACK_DESCRIPTION = "Den angezeigten Track schließen";
    public static final String TARGET_SET_TITLE = "Ziel setzen";
    public static final String TARGET_SET_DESCRIPTION = "Route zum Ziel berechnen";
    public static final String SEARCH_TITLE = "Suche";
    public static final String LOCAL_SEARCH_TITLE = "Umgebungssuche";
    public static final String LOCAL_SEARCH_DESCRIPTION = "In der Umgebung suchen";
    public static final String TRACK_SEARCH_TITLE = "Tracksuche";
    public static final String TRACK_SEARCH_DESCRIPTION = "Entlang des Tracks suchen";
    public static final String THREE_D_TITLE = "3D";
    public static final String BINOCULARS_TITLE = "Fernglas";
    public static final String BINOCULARS_DESCRIPTION = "Blick in Fahrtrichtung";
    public static final String ANGLE_TITLE = "Blickwinkel";
    public static final String ANGLE_DESCRIPTION = "Neigung der 3D-Ansicht";
    public static final String SUN_TITLE = "Sonne";
    public static final String SUN_DESCRIPTION = "Sonnenstand anzeigen";
    public static final String BINOCULARS_ALT_TITLE = "Fernglas 2";
    public static final String BINOCULARS_ALT_DESCRIPTION = "Blick zur Seite";
    public static final String VECTOR_TITLE = "Vektor";
    public static final String VECTOR_ONE_TITLE = "Vektor 1";
    public static final String VECTOR_ONE_DESCRIPTION = "Erster Vektor";
    public static final String VECTOR_TWO_TITLE = "Vektor 2";
    public static final String VECTOR_TWO_DESCRIPTION = "Zweiter Vektor";
    public static final String VECTOR_THREE_TITLE = "Vektor 3";
    public static final String VECTOR_THREE_DESCRIPTION = "Dritter Vektor";
    public static final String VECTOR_FOUR_TITLE = "Vektor 4";
    public static final String VECTOR_FOUR_DESCRIPTION = "Vierter Vektor";
    public static final String OPERATION_DONE = "Ausgeführt";
    public static final String OPERATION_FAILED = "Fehlgeschlagen";
    public static final String ROUTE_TITLE = "Route";
    public static final String ROUTE_PREVIEW = "Routenvorschau";
    public static final String ROUTE_CANCELLED = "Routenberechnung abgebrochen";
    public static final String NO_TARGET = "Kein Ziel gesetzt";
    public static final String POINT_LIST = "Punkte";
    public static final String FILE_DIALOG = "Datei öffnen";
}
