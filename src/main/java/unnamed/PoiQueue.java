package unnamed;

/**
 * Warteschlange noch nicht verarbeiteter PoIs.
 */
public class PoiQueue {
}
