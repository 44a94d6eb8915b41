package unnamed;

/**
 * Ereignis, aus dem eine Anfrage entsteht.
 */
public class RequestEvent {
}
