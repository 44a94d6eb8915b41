/*
 * Receives engine events by type, plus form input events, which are ignored unless a handler
 * overrides the default.
 */
package unnamed;

/**
 * Empfänger von Engine-Ereignissen.
 */
public interface EventHandler {
	void handleEvent(EventType action, Event message);

	/** Eine Eingabe in einem Formular (FormPanel). */
	default void handleEvent(UiEvent ev) {
	}
}
