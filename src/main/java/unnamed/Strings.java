package unnamed;

/**
 * Texte der Oberfläche.
 */
public class Strings {
    public static final String NO_SCREEN_HOST = "Keine Anzeige vorhanden!";
}
