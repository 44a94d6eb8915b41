/*
 * Loads a numbered list of routes from a tab-separated text file into Route objects and exposes
 * each route's flag bits as booleans. The static loaded flag records that a load has run. pending
 * starts true and is not changed here.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

import lombok.SneakyThrows;

/**
 * Eine gespeicherte Route. Die Routen einer Liste stehen in der Datei routes<Nummer>.txt der
 * Anwendung, eine je Zeile: Flags, Name, Text, Titel und Daten, durch Tabulatoren getrennt.
 */
public class Route {

    /**
     * Bit masks tested against flags: flags 6 makes isTimed and isFlagged true and isAlternate
     * false.
     */
    static final int TIMED = 2;
    static final int FLAGGED = 4;
    static final int ALTERNATE = 8;

    /** Die gespeicherten Routen warten noch darauf, geladen zu werden. */
    public static boolean pending = true;
    static boolean loaded;

    final int flags;
    final String name;
    final String text;
    final String title;

    public Route(int flags, String name, String text, String title, String data) {
        this.flags = flags;
        this.name = name;
        this.text = text;
        this.title = title;
    }

    public boolean isTimed() {
        return (flags & TIMED) != 0;
    }

    public boolean isFlagged() {
        return (flags & FLAGGED) != 0;
    }

    public boolean isAlternate() {
        return (flags & ALTERNATE) != 0;
    }

    public String getText() {
        return text;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    /** Die gespeicherten Routen der Liste id; keine, wenn es die Datei nicht gibt. */
    @SneakyThrows
    public static Route[] load(int id) {
        Vector routes = new Vector();
        // The file name joins "routes" and the id, e.g. routes3.txt for id 3, resolved through
        // App.getPath.
        File file = new File(App.getInstance().getPath("routes" + id + ".txt"));
        if (file.exists()) {
            LineReader reader = new LineReader(new FileInputStream(file));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Split on tabs into up to five fields. A missing or empty fourth field gives
                    // a null title, and a missing fifth gives null data.
                    String[] f = Checksum.split(line, '\t', 5);
                    String title = f.length > 3 && f[3].length() > 0 ? f[3] : null;
                    // A non-numeric first field makes parseInt throw NumberFormatException and
                    // ends the load; the finally block still closes the reader.
                    routes.addElement(new Route(Integer.parseInt(f[0]), f[1], f[2], title,
                            f.length > 4 ? f[4] : null));
                }
            } finally {
                reader.reader.close();
            }
        }
        // loaded becomes true even when the file is missing, and the result is then an empty
        // array.
        loaded = true;
        Route[] result = new Route[routes.size()];
        routes.copyInto(result);
        return result;
    }
}
