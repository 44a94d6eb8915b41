/*
 * One shared key-value store of text settings with typed reads. Registered settings get a default
 * value and a listener that is told about each later put.
 */
package unnamed;

/**
 * Konfiguration: Schalter und Zahlen.
 */
public class Config extends KeyValueStore {

    static final Config instance = new Config();

    public static Config getInstance() {
        return instance;
    }

    public boolean getBoolean(String key) {
        // Only the exact text "true" counts; a missing value or any other text gives false.
        return "true".equals(get(key));
    }

    /** Der Wert als Zahl, 0 wenn er fehlt. */
    public int getInt(String key) {
        String v = get(key);
        // Surrounding spaces are trimmed; text that is not a number throws NumberFormatException.
        return v == null ? 0 : Integer.parseInt(v.trim());
    }

    final java.util.HashMap specs = new java.util.HashMap();

    /** Meldet eine Einstellung mit Vorgabe an; ihr Listener hört jede neue Belegung. */
    public void register(String key, String defaultValue, SettingSpec spec) {
        specs.put(key, spec);
        if (get(key) == null) {
            // Uses super.put so that seeding the default does not notify the listener.
            super.put(key, defaultValue);
        }
    }

    @Override
    public void put(String key, String value) {
        super.put(key, value);
        SettingSpec spec = (SettingSpec) specs.get(key);
        if (spec != null && spec.listener != null) {
            spec.listener.loadDistanceSetting(key);
        }
    }
}
