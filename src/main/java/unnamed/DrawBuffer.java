package unnamed;

/**
 * Zwischenspeicher einer Ebene zum Zeichnen.
 */
public class DrawBuffer {
}
