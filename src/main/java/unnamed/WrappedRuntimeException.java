/*
 * Unchecked exception built from a message or from another throwable, whose message it reuses and
 * which it also keeps as cause.
 */
package unnamed;

/**
 * Eine RuntimeException mit Feld fuer die Root-Exception.
 */
public class WrappedRuntimeException extends RuntimeException {

	private Throwable cause;

	private static final long serialVersionUID = 0;

	public WrappedRuntimeException(String message) {
		super(message);
	}

	public WrappedRuntimeException(Throwable cause) {
        super(cause.getMessage(), cause);
        this.cause = cause;
	}

}
