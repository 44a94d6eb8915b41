package unnamed;

/**
 * Texte der Oberfläche.
 */
public class Strings {
}
