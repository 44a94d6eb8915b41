/*
 * Wraps a ServerSocket: each accept blocks until a client arrives and yields a ClientConnection,
 * and getLocalAddress reports the bound address.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Server-Socket: nimmt Clients als ClientConnection an.
 */
public class ServerConnection implements BaseConnection {
	private final ServerSocket socket;

	ServerConnection(ServerSocket socket) {
		this.socket = socket;
	}

	/** Wartet auf den nächsten Client. */
	public BaseConnection acceptAndOpen() throws IOException {
		return new ClientConnection(socket.accept());
	}

	/** Adresse, an die der Socket gebunden ist; bei allen Schnittstellen die des Rechners. */
	public String getLocalAddress() {
		InetAddress address = socket.getInetAddress();
		try {
			// A wildcard bind gives no single address, so the host's own address is looked up; if
			// that lookup fails, the wildcard address is returned after a warning.
			if (address.isAnyLocalAddress()) {
				address = InetAddress.getLocalHost();
			}
		} catch (IOException e) {
			Log.warn("getLocalAddress", e);
		}
		return address.getHostAddress();
	}

	public void close() throws IOException {
		socket.close();
	}
}
