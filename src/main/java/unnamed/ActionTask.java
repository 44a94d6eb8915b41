/*
 * Runnable that pairs a handler with one fixed argument and, when run, passes that argument to the
 * handler's handleAction.
 */
package unnamed;

/**
 * Führt beim Lauf die Aktion args des Empfängers aus.
 */
public class ActionTask implements Runnable {

	private final ActionHandler handler;

	private final Object args;

	public ActionTask(ActionHandler handler, Object args) {
		this.handler = handler;
		this.args = args;
	}

	@Override
	public void run() {
		handler.handleAction(args);
	}
}
