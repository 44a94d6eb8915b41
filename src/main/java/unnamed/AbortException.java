/*
 * Checked exception that signals an aborted load and carries only a message.
 */
package unnamed;

/**
 * Das Laden wurde abgebrochen.
 */
public class AbortException extends Exception {

    public AbortException(String message) {
        super(message);
    }
}
