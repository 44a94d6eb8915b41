/*
 * Checked exception type carrying nothing beyond its message.
 */
package unnamed;

/**
 * Ein Download lässt sich nicht fortsetzen und beginnt von vorn.
 */
public class ResumeException extends Exception {

	public ResumeException(String message) {
		super(message);
	}
}
