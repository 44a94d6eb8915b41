/*
 * Maps progress through two methods that each call the other, so a subclass must override one of
 * them or a call recurses until the stack overflows.
 */
package unnamed;

/**
 * Basis der Easing-Kurven: bildet den Fortschritt 0..1 auf 0..1 ab.
 * Unterklassen ueberschreiben eine der beiden Methoden; die andere ruft sie auf.
 */
public abstract class Easing {

    public float interpolate(float input) {
        return getInterpolation(input);
    }

    public float getInterpolation(float input) {
        return interpolate(input);
    }
}
