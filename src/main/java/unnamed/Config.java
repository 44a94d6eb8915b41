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
        return "true".equals(get(key));
    }

    /** Der Wert als Zahl, 0 wenn er fehlt. */
    public int getInt(String key) {
        String v = get(key);
        return v == null ? 0 : Integer.parseInt(v.trim());
    }
}
