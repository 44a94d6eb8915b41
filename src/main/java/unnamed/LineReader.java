/*
 * Wraps a stream in a buffered UTF-8 reader and hands out its lines one at a time.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Liest einen Text in UTF-8 zeilenweise.
 */
public class LineReader {

    final BufferedReader reader;

    public LineReader(InputStream in) throws IOException {
        // The charset-name form declares UnsupportedEncodingException, an IOException, which the
        // constructor passes on.
        reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
    }

    /** Die nächste Zeile ohne Zeilenende, null am Ende des Textes. */
    public String readLine() throws IOException {
        return reader.readLine();
    }
}
