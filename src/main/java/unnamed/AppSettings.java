package unnamed;

/**
 * Einstellungen der Anwendung.
 */
public class AppSettings extends KeyValueStore {

    public static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }
}
