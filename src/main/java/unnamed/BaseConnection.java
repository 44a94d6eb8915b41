/*
 * Minimal handle for an opened connection; the only operation is closing it.
 */
package unnamed;

import java.io.IOException;

/**
 * Eine geöffnete Verbindung, wie Connector.open sie liefert.
 */
public interface BaseConnection {

	void close() throws IOException;
}
