/*
 * Holds the paths of recently found sources in a synchronized Vector.
 */
package unnamed;

import java.util.Vector;

/**
 * Die zuletzt gefundenen Quellen.
 */
public class SourceCache {

    final Vector paths = new Vector();
}
