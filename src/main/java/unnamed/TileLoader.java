/*
 * Runs the source's call on the task queue after the given delay and keeps what it returns.
 * Failures are only logged and leave the previous result in place.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Loads tiles on a background thread, from its source; the newest result is kept.
 */
public class TileLoader {

	private final Callable source;
	/**
	 * Volatile, so a thread calling getResult sees the value the background task wrote last.
	 */
	private volatile Object result;

	public TileLoader(Callable source) {
		this.source = source;
	}

	/**
	 * Loads after the delay in milliseconds.
	 */
	public void request(long delay) {
		TaskQueue.schedule(new Runnable() {
			public void run() {
				try {
					result = source.call();
				} catch (Exception e) {
					Log.error("tile load", e);
				}
			}
		}, (int) delay, 0, false);
	}

	public Object getResult() {
		return result;
	}
}
