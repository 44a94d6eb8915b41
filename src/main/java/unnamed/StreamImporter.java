/*
 * Opens a file as a buffered stream of bufferSize bytes, logs message and path, and passes the
 * stream to the subclass's importStream. The input is closed in finally once the import returns or
 * throws.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Liest Daten aus einem Strom ein; die Unterklasse legt fest, was mit ihnen geschieht.
 */
public abstract class StreamImporter {

    final String message;
    final int bufferSize;

    public StreamImporter(String message, int bufferSize) {
        this.message = message;
        this.bufferSize = bufferSize;
    }

    protected abstract void importStream(InputStream in, OutputStream out, Object monitor);

    /** Importiert die Datei unter path; out erhält, was der Import ausgibt (darf null sein). */
    public void importFile(String path, OutputStream out) throws IOException {
        Log.debug(message + ": " + path);
        // A missing file throws FileNotFoundException here, before the try, so nothing needs
        // closing; bufferSize must be positive or BufferedInputStream throws
        // IllegalArgumentException.
        InputStream in = new BufferedInputStream(new FileInputStream(path), bufferSize);
        try {
            // Holding this instance's lock runs imports on one importer one at a time, and
            // importStream gets the same object as its monitor, so it can wait or notify on it.
            synchronized (this) {
                importStream(in, out, this);
            }
        } finally {
            in.close();
        }
    }
}
