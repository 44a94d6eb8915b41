/*
 * Base for tasks that process a received input stream together with an output stream and a
 * parameter.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Aufgabe, die einen empfangenen Stream verarbeitet.
 */
public abstract class StreamTask {

	protected StreamTask(String name) {
	}

	protected abstract void process(InputStream in, OutputStream out, Object param);
}
