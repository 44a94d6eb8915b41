/*
 * Contract for a worker body that is given its queue and can be reset.
 */
package unnamed;

/**
 * Erledigt die Arbeit aus der WorkQueue eines WorkerPoolController.
 */
public interface WorkDelegate {
	void setQueue(WorkQueue queue);

	void reset();
}
