/*
 * Carries a single choice, fixed at construction: whether the request goes to the queue first.
 */
package unnamed;

/**
 * Anfrage an den PeriodicFlushThread; auf Wunsch wird sie vorher in die FlushQueue gestellt.
 */
public class FlushRequest {
	private final boolean queue;

	public FlushRequest(boolean queue) {
		this.queue = queue;
	}

	public boolean needsQueue() {
		return queue;
	}
}
