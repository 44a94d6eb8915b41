package unnamed;

/**
 * Die Daten der Anwendung: die POI-Ablage, sobald der Kern sie geöffnet hat.
 */
public class DataManager {

    static DataManager instance;

    PoiStorage storage;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /** Ob die Daten da sind, also eine Ablage geöffnet ist. */
    public static boolean isAvailable() {
        return instance != null && instance.storage != null;
    }

    public PoiStorage getStorage() {
        return storage;
    }
}
