/*
 * Holds the server's port, its changeable own address, a logger and a table from command name to
 * handler.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Einstellungen des SocketServer: Port, eigene Adresse und die StreamHandler je Befehl.
 */
public class ServerConfig {
	private final int port;
	private String selfAddress;
	private final Hashtable handlers = new Hashtable();
	private final Log logger = new Log();

	public ServerConfig(int port, String selfAddress) {
		this.port = port;
		this.selfAddress = selfAddress;
	}

	public int getPort() {
		return port;
	}

	public String getSelfAddress() {
		return selfAddress;
	}

	public void setSelfAddress(String selfAddress) {
		this.selfAddress = selfAddress;
	}

	public Log getLogger() {
		return logger;
	}

	/** Handler für den Befehl handler.name eintragen. */
	public void addHandler(StreamHandler handler) {
		// Keyed by handler.name: a second handler with the same name replaces the first, and a
		// null name makes Hashtable throw NullPointerException.
		handlers.put(handler.name, handler);
	}

	StreamHandler getHandler(String command) {
		// An unknown command gives null.
		return (StreamHandler) handlers.get(command);
	}
}
