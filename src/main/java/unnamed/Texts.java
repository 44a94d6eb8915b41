package unnamed;

/**
 * Texte der Oberfläche.
 */
public class Texts {
    public static final String POI_ERROR = "Fehler beim PoI";
    public static final String SHOW_DISTANCE = "PoI-Anzeigedistanz";
    public static final String SHOW_DISTANCE_INFO = "Bis zu dieser Entfernung vom Mittelpunkt (in Bildpunkten) wird der nächste PoI angezeigt.";
}
