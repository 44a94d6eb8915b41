/*
 * Result of a check: a null message means success, and OK is the shared instance for that case.
 */
package unnamed;

/**
 * Ergebnis einer Prüfung: OK oder eine Meldung, was fehlt.
 */
public class ValidationResult {

    public static final ValidationResult OK = new ValidationResult(null);

    public final String message;

    public ValidationResult(String message) {
        this.message = message;
    }
}
