/*
 * Small static helpers for angles and integer distances.
 */
package unnamed;

/**
 * Mathematische Hilfsfunktionen.
 */
public class MathUtil {

    /**
     * Die Welle (Kosinus) am Winkel x im Bogenmass: 1 bei 0, 0 bei pi/2.
     */
    public static float wave(float x) {
        return (float) Math.cos(x);
    }

    /**
     * Quadrat des Abstands zweier Punkte, höchstens Integer.MAX_VALUE.
     */
    public static int squaredDistance(int x1, int y1, int x2, int y2) {
        long dx = x2 - x1;
        long dy = y2 - y1;
        // The squares are summed in long and then capped; dx = dy = 40000 gives 3.2e9, which is
        // clamped to 2147483647.
        return (int) Math.min(dx * dx + dy * dy, Integer.MAX_VALUE);
    }
}
