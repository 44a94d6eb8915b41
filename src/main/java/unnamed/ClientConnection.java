/*
 * Wraps one connected Socket as a BaseConnection. Both streams come straight from the socket, and
 * close closes the socket, which also closes those streams.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Verbindung über einen Client-Socket.
 */
public class ClientConnection implements BaseConnection {
	private final Socket socket;

	ClientConnection(Socket socket) {
		this.socket = socket;
	}

	public InputStream openInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream openOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	public void close() throws IOException {
		socket.close();
	}
}
