package unnamed;

/**
 * Gemeinsame Kommandos und Hinweise.
 */
public class Actions {

    public static final Command MAP_COMMAND = new Command("Karte", 0, 2);
    public static final Command TRACK_COMMAND = new Command("Track", 0, 3);

    /** Zeigt einen Hinweis über dem aktuellen Bildschirm. */
    public static void showNotice(String text, String detail) {
        Dialogs.showInfo(text, detail);
    }
}
