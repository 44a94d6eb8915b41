package unnamed;

import java.util.Comparator;

/**
 * Vergleicht zwei Eintraege einer Warteschlange.
 */
public interface ItemComparator extends Comparator {
}
