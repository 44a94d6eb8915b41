package unnamed;

/**
 * Zustand eines Painters beim Zeichnen vieler Bilder. Android zeichnet jeden Aufruf sofort;
 * der Zustand wird nur gehalten.
 */
public class PainterState {

    static boolean batch;
    static int originX;
    static int originY;

    public static void setBatch(Painter g, boolean on) {
        batch = on;
    }

    public static void translate(Painter g, int x, int y) {
        originX = x;
        originY = y;
    }

    public static void reset(Painter g) {
        originX = 0;
        originY = 0;
    }
}
