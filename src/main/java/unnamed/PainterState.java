/*
 * Every method is an empty no-op, so callers can batch, translate and reset without any effect on
 * the painter.
 */
package unnamed;

/**
 * Zustand eines Painters beim Zeichnen vieler Bilder. Android zeichnet jeden Aufruf sofort
 * an die gegebene Stelle; es gibt keinen Zustand zu setzen.
 */
public class PainterState {

    public static void setBatch(Painter g, boolean on) {
    }

    public static void translate(Painter g, int x, int y) {
    }

    public static void reset(Painter g) {
    }
}
