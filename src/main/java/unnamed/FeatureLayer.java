/*
 * Keeps a layer's entries in a synchronized Vector and reports how many there are.
 */
package unnamed;

import java.util.Vector;

/**
 * Die Ebene einer Funktion: ihre Einträge.
 */
public class FeatureLayer {

    final Vector entries = new Vector();

    public int getCount() {
        return entries.size();
    }
}
