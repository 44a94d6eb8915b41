/*
 * Extends BaseConnection with request settings and response access. getLength returns -1 when the
 * length is unknown.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * HTTP-Verbindung: Methode und Eigenschaften setzen, dann Antwort-Code und Streams.
 */
public interface Connection extends BaseConnection {

	void setRequestMethod(String method) throws IOException;

	void setRequestProperty(String key, String value) throws IOException;

	int getResponseCode() throws IOException;

	InputStream openInputStream() throws IOException;

	DataInputStream openDataInputStream() throws IOException;

	OutputStream openOutputStream() throws IOException;

	/** Länge des Inhalts, -1 wenn unbekannt. */
	long getLength();
}
