/*
 * Callback whose handleAction receives the argument that an ActionTask stored earlier.
 */
package unnamed;

/**
 * Empfänger einer Aktion, die ein ActionTask später ausführt.
 */
public interface ActionHandler {

	void handleAction(Object args);
}
