package unnamed;

/**
 * Quelle neuer Positionen.
 */
public interface PositionSource {
}
