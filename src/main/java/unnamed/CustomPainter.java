package unnamed;

/**
 * Ein Painter, der selbst zeichnet.
 */
public interface CustomPainter {
}
