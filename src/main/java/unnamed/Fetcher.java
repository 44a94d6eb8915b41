/*
 * Runs a subclass's fetch either on a new thread, where any exception is only logged, or, with
 * autoStart off, directly, so the exception reaches the caller of execute.
 */
package unnamed;

import java.io.File;

/**
 * Liest oder schreibt eine Datei; execute läuft in einem eigenen Thread oder, ohne autoStart, im
 * aufrufenden.
 */
public abstract class Fetcher implements Runnable {
	public boolean autoStart = true;

	/** Gibt es Daten in der Datei zu holen? */
	public static boolean needsFetch(String fileName) {
		// File.length is 0 for a missing file, so a missing file and an empty one both give false.
		return new File(fileName).length() > 0;
	}

	protected abstract void fetch() throws Exception;

	public void execute() throws Exception {
		if (autoStart) {
			new Thread(this).start();
		} else {
			fetch();
		}
	}

	public void run() {
		try {
			fetch();
		} catch (Exception e) {
			Log.error("Fetcher", e);
		}
	}
}
