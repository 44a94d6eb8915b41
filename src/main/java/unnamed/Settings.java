/*
 * Process-wide settings object built on KeyValueStore, with one shared instance, a noAnimation
 * flag bound to it, a trusted check and a GPS connection state. The GPS state lives only in a
 * field until save writes it into the store as text.
 */
package unnamed;

/**
 * Einstellungen von Anzeige und GPS.
 */
public class Settings extends KeyValueStore {

    /**
     * Created eagerly when the class loads, and getInstance returns this same object.
     */
    public static final Settings instance = new Settings();

    public final Flag noAnimation = new Flag(this, "noAnimation");
    private boolean gpsConnected;

    public static Settings getInstance() {
        return instance;
    }

    /** Ob die Quelle der Funktionen als vertrauenswürdig eingetragen ist. */
    public boolean isTrusted() {
        // Only the exact text "true" counts, so a missing entry (null) or "TRUE" gives false, and
        // calling equals on the literal never throws.
        return "true".equals(get("trusted"));
    }

    /**
     * Returns this so calls can be chained, e.g. setGpsConnected(true).save().
     */
    public Settings setGpsConnected(boolean connected) {
        gpsConnected = connected;
        return this;
    }

    public void save() {
        // Stores the flag as "true" or "false" under gpsConnected, and until this runs the store
        // keeps the previous value.
        put("gpsConnected", String.valueOf(gpsConnected));
    }
}
