package unnamed;

/**
 * Ereignis, das ein ListenerAdapter beim Betreten oder Verlassen erhält.
 */
public class ListenerEvent {
}
