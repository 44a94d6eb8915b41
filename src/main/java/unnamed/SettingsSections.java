/*
 * Bracketed header lines that separate the favorites and properties sections of a settings file.
 */
package unnamed;

/**
 * Die Kopfzeilen der Abschnitte einer Einstellungsdatei.
 */
public class SettingsSections {

    public static final String FAVORITES = "[favorites]";
    public static final String PROPERTIES = "[properties]";
}
