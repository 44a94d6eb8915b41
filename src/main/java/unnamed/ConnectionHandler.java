/*
 * Runs once per accepted client. It reads one command line, looks up its StreamHandler in the
 * ServerConfig, reports the command to the StatusListener and lets the handler read and write the
 * streams. Any exception is logged through the config's logger. The connection is always closed
 * afterwards, so a handler must finish all its work inside processStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bedient einen Client des SocketServer im eigenen Thread: liest eine Befehlszeile, meldet sie dem
 * Listener und gibt die Streams an den StreamHandler dieses Befehls.
 */
public class ConnectionHandler implements Runnable {
	private final ServerConfig config;
	private final ClientConnection connection;
	private StatusListener listener;

	public ConnectionHandler(ServerConfig config, ClientConnection connection) {
		this.config = config;
		this.connection = connection;
	}

	public void setListener(StatusListener listener) {
		this.listener = listener;
	}

	public void run() {
		try {
			InputStream in = connection.openInputStream();
			OutputStream out = connection.openOutputStream();
			String command = readLine(in);
			StreamHandler handler = config.getHandler(command);
			// For example, an unknown command "stat" is shown as "? stat" and gets no reply.
			listener.showStatus(handler != null ? command : "? " + command);
			if (handler != null) {
				handler.processStream(in, out, connection);
				// Flushes before the finally block closes the connection, so buffered output
				// reaches the client.
				out.flush();
			}
		} catch (Exception ex) {
			config.getLogger().error("ConnectionHandler - " + ex.getMessage());
		} finally {
			try {
				// Close errors are ignored because the connection is being discarded anyway.
				connection.close();
			} catch (IOException e) {
			}
		}
	}

	/** Eine Zeile (UTF-8) bis '\n' oder zum Ende lesen. */
	static String readLine(InputStream in) throws IOException {
		// Bytes are collected first and decoded as UTF-8 together, so multi-byte characters are
		// not split; trim also removes a trailing '\r'.
		java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
		for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
			line.write(c);
		}
		return line.toString("UTF-8").trim();
	}
}
