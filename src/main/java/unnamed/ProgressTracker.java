package unnamed;

/**
 * Verfolgt den Fortschritt einer Suche.
 */
public class ProgressTracker {

    boolean running;

    public void stop() {
        running = false;
    }
}
