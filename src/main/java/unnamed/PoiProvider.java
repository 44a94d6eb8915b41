/*
 * Interface for refreshing POIs, queuing a waypoint with a runnable and posting runnables.
 */
package unnamed;

/**
 * Liefert die PoIs und nimmt neue Wegpunkte an.
 */
public interface PoiProvider {

	void refresh();

	void queueWaypoint(Poi poi, Runnable runnable);

	void postRunnable(Runnable r);
}
