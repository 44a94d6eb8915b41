/*
 * A lazily created singleton that reads and writes strings in one private SharedPreferences file
 * of the context from MIDlet.ges8().
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gespeicherte Werte unter einem Schlüssel, in den SharedPreferences der Anwendung.
 * AppSettings, Preferences, Config und Settings lesen und schreiben dieselben Werte.
 */
public class KeyValueStore {

    static KeyValueStore instance;

    public static KeyValueStore getInstance() {
        if (instance == null) {
            instance = new KeyValueStore();
        }
        return instance;
    }

    SharedPreferences prefs() {
        // Fetched again on every call, so no preferences object is held between calls.
        return MIDlet.ges8().getSharedPreferences("navbrowser", Context.MODE_PRIVATE);
    }

    public String get(String key) {
        // null when the key was never stored.
        return prefs().getString(key, null);
    }

    public void put(String key, String value) {
        // commit writes the value before returning.
        prefs().edit().putString(key, value).commit();
    }
}
