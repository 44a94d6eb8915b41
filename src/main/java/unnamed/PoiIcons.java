/*
 * Returns the active or the plain POI image, whatever the type argument is.
 */
package unnamed;

/**
 * Die Symbole der PoIs je Typ; alle Typen zeigen bisher das eine PoI-Symbol.
 */
public class PoiIcons {

    public static Surface getIcon(int type, boolean active) {
        return active ? Images.poiIconActive : Images.poiIcon;
    }
}
