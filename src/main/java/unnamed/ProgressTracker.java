/*
 * Search progress tracker; its only method, stop, has an empty body.
 */
package unnamed;

/**
 * Verfolgt den Fortschritt einer Suche.
 */
public class ProgressTracker {

    public void stop() {
    }
}
