/*
 * Event-type constants, compared by identity because EventType has no equals.
 */
package unnamed;

/**
 * Die Engine mit ihren Ereignisarten.
 */
public class Engine {
	public static final EventType RESET = new EventType();
	public static final EventType WORK_ADDED = new EventType();
}
