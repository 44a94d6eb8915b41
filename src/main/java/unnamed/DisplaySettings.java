/*
 * One shared, replaceable instance holds the scale factor; isScaled is true for any factor other
 * than exactly 1.0.
 */
package unnamed;

/**
 * Einstellungen der Anzeige: Bildpunkte des Bildschirms je Bildpunkt der Karte.
 */
public class DisplaySettings {

    public static DisplaySettings current = new DisplaySettings();

    float scaleFactor = 1.0f;

    public boolean isScaled() {
        return scaleFactor != 1.0f;
    }
}
