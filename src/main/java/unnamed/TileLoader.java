package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

/**
 * Loads tiles on a background thread, from its source; the newest result is kept.
 */
public class TileLoader {

	private static final Timer timer = new Timer("tiles", true);

	private final Callable source;
	private volatile Object result;

	public TileLoader(Callable source) {
		this.source = source;
	}

	/**
	 * Loads after the delay in milliseconds.
	 */
	public void request(long delay) {
		timer.schedule(new TimerTask() {
			public void run() {
				try {
					result = source.call();
				} catch (Exception e) {
					Log.error("tile load", e);
				}
			}
		}, delay);
	}

	public Object getResult() {
		return result;
	}
}
