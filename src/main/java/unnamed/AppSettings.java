/*
 * Singleton key-value store for app settings that also owns the one settings screen, created
 * eagerly with the class.
 */
package unnamed;

/**
 * Einstellungen der Anwendung.
 */
public class AppSettings extends KeyValueStore {

    public static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }

    /** Der Bildschirm der Einstellungen. */
    public final SettingsForm settings = new SettingsForm();
}
