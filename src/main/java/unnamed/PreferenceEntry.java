/*
 * Lists the known preference names in ALL, each paired with a set of flag bits.
 */
package unnamed;

/**
 * Eine bekannte Vorliebe; flags != 0 erlaubt, sie aus einer Einstellungsdatei zu setzen.
 */
public class PreferenceEntry {

    static final int IMPORTABLE = 1;

    static final PreferenceEntry[] ALL = {
        new PreferenceEntry("waypointview.coordinategroupexpanded", IMPORTABLE),
        new PreferenceEntry("use orientation", IMPORTABLE),
        new PreferenceEntry("noAnimation", IMPORTABLE),
        new PreferenceEntry("trusted", 0),
    };

    final String name;
    final int flags;

    PreferenceEntry(String name, int flags) {
        this.name = name;
        this.flags = flags;
    }

    /**
     * A linear search by exact, case-sensitive name; an unknown name gives null, and "Trusted"
     * doesn't match "trusted".
     */
    static PreferenceEntry find(String name) {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].name.equals(name)) {
                return ALL[i];
            }
        }
        return null;
    }
}
