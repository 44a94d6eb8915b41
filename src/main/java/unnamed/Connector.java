/*
 * Chooses the connection type from the URL. For socket URLs the port follows the last colon: an
 * empty host means listen, otherwise connect. Everything else goes to HttpConnection.open.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Öffnet Verbindungen nach URL: "socket://:port" einen Server-Socket, "socket://host:port" einen
 * Client-Socket, sonst (http, https) eine HttpConnection.
 */
public class Connector {
	/** Adresse, an die Server-Sockets gebunden werden; null = alle Schnittstellen */
	static InetAddress serverAddress = null;

	public static BaseConnection open(String url) throws IOException {
		if (url.startsWith("socket://")) {
			String address = url.substring("socket://".length());
			int colon = address.lastIndexOf(':');
			int port = Integer.parseInt(address.substring(colon + 1));
			if (colon == 0) {
				return new ServerConnection(new ServerSocket(port, 50, serverAddress));
			}
			return new ClientConnection(new Socket(address.substring(0, colon), port));
		}
		return new HttpConnection().open(url, 3, false);
	}
}
