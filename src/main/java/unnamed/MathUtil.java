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
}
