/*
 * Contract for a source of named values: a count, lookup by key, and the set of keys.
 */
package unnamed;

import java.util.Set;

/**
 * Eine Quelle benannter Werte.
 */
public interface PropertySource {

    int size();

    Object getValue(String key);

    Set keys();
}
