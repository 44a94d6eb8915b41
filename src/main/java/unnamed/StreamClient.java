/*
 * Sends one command line to a server over a new client socket and hands the reply stream to a
 * StreamConsumerTask for this client. Each request opens its own connection and closes it once
 * processing ends or fails.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Holt einen Stream von einem SocketServer: schickt den Befehl als Zeile und gibt die Antwort über
 * StreamConsumerTask und StreamConsumer an den receiver.
 */
public class StreamClient {
	final CommandClient receiver;
	private final String host;
	private final int port;

	public StreamClient(CommandClient receiver, String host, int port) {
		this.receiver = receiver;
		this.host = host;
		this.port = port;
	}

	public void request(String command) throws IOException {
		ClientConnection connection = SocketServer.openClientSocket(host, port);
		try {
			OutputStream out = connection.openOutputStream();
			// The trailing newline ends the command line, and UTF-8 fixes the byte encoding.
			out.write((command + "\n").getBytes("UTF-8"));
			// Flushes before reading so the server has the command before the client waits for the
			// reply.
			out.flush();
			new StreamConsumerTask(this, command, new StreamConsumer(this, command)).process(connection.openInputStream(), out, null);
		} finally {
			// Closed in finally, also when writing or processing throws.
			connection.close();
		}
	}
}
