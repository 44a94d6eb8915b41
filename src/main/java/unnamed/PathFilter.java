/*
 * Splits a path at its last slash into the folder part and the name part.
 */
package unnamed;

/**
 * Teilt einen Dateipfad am letzten '/' in Ordner und Dateiname.
 */
public class PathFilter {

    public String getPath(String path) {
        int i = path.lastIndexOf('/');
        // No slash gives an empty folder; "a/b.gpx" gives "a".
        return i < 0 ? "" : path.substring(0, i);
    }

    public String getName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
