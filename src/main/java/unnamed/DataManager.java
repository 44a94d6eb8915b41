/*
 * Creates the single DataManager lazily and takes PoiController's storage once, on first access.
 * isAvailable reports whether that storage was non-null. The storage is not fetched again on later
 * calls.
 */
package unnamed;

/**
 * Die Daten der Anwendung: die POI-Ablage des PoiControllers.
 */
public class DataManager {

    static DataManager instance;

    PoiStorage storage;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
            instance.storage = PoiController.getInstance().getStorage();
        }
        return instance;
    }

    /** Ob die Daten da sind, also die POI-Ablage geöffnet ist. */
    public static boolean isAvailable() {
        return getInstance().storage != null;
    }

    public PoiStorage getStorage() {
        return storage;
    }
}
