package unnamed;

/**
 * Empfänger von Engine-Ereignissen.
 */
public interface EventHandler {
	void handleEvent(EventType action, Event message);
}
