/*
 * Holds a source URL, which is null when built without one, and a Vector of entries that starts
 * empty.
 */
package unnamed;

import java.util.Vector;

/**
 * Ein Datensatz: woher er kommt und seine Einträge.
 */
public class DataSet {

    String url;
    final Vector items = new Vector();

    public DataSet() {
    }

    public DataSet(String url) {
        this.url = url;
    }
}
