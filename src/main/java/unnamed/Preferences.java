/*
 * Holds the app's preferences in one instance created when the class loads. The string getter and
 * setter pass straight to the inherited get and put, and getEntry looks keys up through
 * PreferenceEntry.find.
 */
package unnamed;

/**
 * Vorlieben des Benutzers.
 */
public class Preferences extends Config {

    static final Preferences instance = new Preferences();

    public static Preferences getInstance() {
        return instance;
    }

    public String getString(String key) {
        return get(key);
    }

    public void setString(String key, String value) {
        put(key, value);
    }

    /** Die bekannte Vorliebe unter key, null für unbekannte Schlüssel. */
    public PreferenceEntry getEntry(String key) {
        return PreferenceEntry.find(key);
    }
}
