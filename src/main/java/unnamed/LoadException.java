/*
 * Checked exception with only the implicit no-argument constructor, so it carries no message.
 */
package unnamed;

/**
 * Fehler beim Laden einer Ressource.
 */
public class LoadException extends Exception {

    private static final long serialVersionUID = 0;
}
