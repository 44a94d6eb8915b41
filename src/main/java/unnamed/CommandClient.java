/*
 * execute stores the command, clears the one-slot results array and asks the StreamClient to send
 * it. receive, called with the answer stream, lets StreamCapture fill results, which execute then
 * returns. synchronized keeps one command in flight at a time, so command and results belong
 * together. If nothing was stored, execute returns null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Schickt Befehle an einen SocketServer und liest die JSON-Antwort (über StreamCapture) aus results.
 */
public class CommandClient {
	private final StreamClient client;
	private final DataObject[] results = new DataObject[1];
	private String command;

	public CommandClient(String host, int port) {
		this.client = new StreamClient(this, host, port);
	}

	/** Den Befehl ausführen und seine Antwort liefern. */
	public synchronized DataObject execute(String command) throws IOException {
		this.command = command;
		results[0] = null;
		client.request(command);
		return results[0];
	}

	/** Antwort des laufenden Befehls empfangen. */
	void receive(InputStream in) {
		new StreamCapture(this, command, results).consume(in);
	}
}
