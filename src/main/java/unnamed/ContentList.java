/*
 * A Vector whose removeRange takes a count instead of an end; for example, start 2 and count 3
 * removes indexes 2 to 4.
 */
package unnamed;

import java.util.Vector;

/**
 * Die Einträge eines Ergebnisses.
 */
public class ContentList extends Vector {

    /** Entfernt count Einträge ab start. */
    @Override
    public void removeRange(int start, int count) {
        super.removeRange(start, start + count);
    }
}
