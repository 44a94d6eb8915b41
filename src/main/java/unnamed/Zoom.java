/*
 * Holds a magnification factor, 1.0 unless it is set.
 */
package unnamed;

/**
 * Vergrößerung der Karte gegenüber ihrer Zoomstufe, 1 ohne Zwischenstufe.
 */
public class Zoom {

    public double factor = 1.0;
}
