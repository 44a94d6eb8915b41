/*
 * Base for handlers that process a command's input stream and an optional output stream.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Verarbeitet den Stream eines Befehls; name ist der Befehl, unter dem ServerConfig ihn führt.
 */
public abstract class StreamHandler {
	final String name;

	protected StreamHandler(String name) {
		this.name = name;
	}

	protected abstract void processStream(InputStream in, OutputStream out, Object context);

	/** Einen empfangenen Stream verarbeiten, ohne Antwort-Stream. */
	public void consume(InputStream in) {
		// Subclasses must accept null for out and context when called this way.
		processStream(in, null, null);
	}
}
