package unnamed;

/**
 * Texte der Oberfläche unter dem Namen, den Tracker und Karte nutzen (siehe Strings).
 */
public class Texts extends Strings {
}
