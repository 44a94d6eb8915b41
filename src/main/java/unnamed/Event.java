package unnamed;

/**
 * Nachricht, die mit einem EventType an einen EventHandler geht.
 */
public class Event {
}
